/*
 * Fetches weather information through the injected CloudRepository and returns its Result as is,
 * with no caching, mapping or error handling of its own.
 */
package com.welnelor.common_feature.domain.usecase

import com.welnelor.common_feature.domain.model.Weather
import com.welnelor.common_feature.domain.repository.CloudRepository
import javax.inject.Inject

class WeatherUseCase @Inject constructor(private val cloudRepository: CloudRepository) {

    suspend fun getWeatherInfo(): Result<Weather> {
        return cloudRepository.getWeatherInformation()
    }

}
