package com.welnelor.products.home_appliance

internal class HomeApplianceDetailNavigator(
    private val viewModel: HomeApplianceViewModel,
) : (HomeAppliance) -> Unit {
    /**
     * Passes every field the detail call takes; item.title is passed as name.
     */
    override fun invoke(item: HomeAppliance) {
        viewModel.navigateToDetail(
            name = item.title,
            deviceId = item.deviceId,
            authToken = item.authToken,
            locationId = item.locationId,
            roomId = item.roomId,
            type = item.type,
        )
    }
}
