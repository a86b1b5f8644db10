/*
 * Maps a weather response to Weather, defaulting a missing icon code to -1 and temperature to 0.0.
 */
package remote.mapper.cloud

import com.welnelor.domain.model.cloud.Weather
import remote.entity.cloud.WeatherResponse

object WeatherMapper {
    fun getWeatherState(response: WeatherResponse): Weather {
        return Weather(
            code = response.iconCode ?: -1,
            fahrenheitTemperature = response.apparentTemperature ?: 0.0,
        )
    }
}
