package com.welnelor.products.home_appliance

internal class HomeApplianceDetailNavigator(
    private val viewModel: HomeApplianceViewModel,
) : (HomeAppliance) -> Unit {
    /**
     * Passes every field the detail call takes; item.type is passed as deviceType.
     */
    override fun invoke(item: HomeAppliance) {
        viewModel.navigateToDetail(
            title = item.title,
            deviceId = item.deviceId,
            authToken = item.authToken,
            locationId = item.locationId,
            roomId = item.roomId,
            deviceType = item.type,
        )
    }
}
