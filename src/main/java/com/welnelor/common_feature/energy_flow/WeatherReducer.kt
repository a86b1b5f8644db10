/*
 * Orbit reducer that replaces weatherState with one built from a fetched Weather. WeatherParser
 * maps its condition code to an icon resource and formats its Fahrenheit temperature for
 * CommonConfig.region. DefaultWeatherReducer fills the same field through the same calls with
 * fixed values.
 */
package com.welnelor.common_feature.energy_flow

import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.domain.model.Weather
import com.welnelor.common_feature.energy_flow.util.WeatherParser
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * handle weather reducer.
 */
internal class WeatherReducer(
    private val weather: Weather
) : (SimpleContext<EnergyFlowState>) -> EnergyFlowState {
    override fun invoke(ctx: SimpleContext<EnergyFlowState>): EnergyFlowState {
        return ctx.state.copy(
            weatherState = WeatherState(
                iconRes = WeatherParser.getIcon(weather.code),
                temperature = WeatherParser.getTemperature(
                    temperature = weather.fahrenheitTemperature,
                    region = CommonConfig.region
                )
            )
        )
    }
}
