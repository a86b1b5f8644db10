/*
 * Orbit reducer that fills weatherState with fixed values instead of a fetched Weather, using the
 * same WeatherParser calls as WeatherReducer.
 */
package com.welnelor.common_feature.energy_flow

import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.energy_flow.util.WeatherParser
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * handle default weather reducer.
 */
internal object DefaultWeatherReducer : (SimpleContext<EnergyFlowState>) -> EnergyFlowState {
    override fun invoke(ctx: SimpleContext<EnergyFlowState>): EnergyFlowState {
        // 74.0 goes into the parameter WeatherReducer fills with weather.fahrenheitTemperature, so
        // it is read as Fahrenheit and formatted for the current CommonConfig.region.
        return ctx.state.copy(
            weatherState = WeatherState(
                iconRes = WeatherParser.getIcon(code = 32),
                temperature = WeatherParser.getTemperature(
                    temperature = 74.0,
                    region = CommonConfig.region
                )
            )
        )
    }
}
