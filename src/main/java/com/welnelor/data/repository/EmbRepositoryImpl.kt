/*
 * Implements the embedded-device repository by calling EmbApiService and turning each reply into a
 * SourceResult of a domain model. Each read method follows the same path:
 * SourceResultMapper.getResult wraps the service call, and a Success has its payload round-tripped
 * through Gson into a response entity that a mapper object turns into the domain value. Transport
 * errors pass through with their original exception, while decoding or mapping errors collapse
 * into DataNullException. The two post methods skip decoding and return the service's EmbResponse
 * as is. Nothing here stores the auth token between calls; callers pass it each time.
 */
package com.welnelor.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnelor.core.AppBuildConfig
import com.welnelor.data.local.DataStoreManager
import com.welnelor.data.remote.entity.embedded.EmbApiVersionResponse
import com.welnelor.data.remote.entity.embedded.EmbAuthRequest
import com.welnelor.data.remote.entity.embedded.EmbAuthResponse
import com.welnelor.data.remote.entity.embedded.EmbCloudConnectResponse
import com.welnelor.data.remote.entity.embedded.EmbMobileConnectionResponse
import com.welnelor.data.remote.entity.embedded.EmbMobileInternetResponse
import com.welnelor.data.remote.entity.embedded.WifiInfoResponse
import com.welnelor.data.remote.mapper.SourceResultMapper
import com.welnelor.data.remote.mapper.embedded.EmbAuthMapper
import com.welnelor.data.remote.mapper.embedded.EmbCloudConnectMapper
import com.welnelor.data.remote.mapper.embedded.EmbMobileMapper
import com.welnelor.data.remote.service.EmbApiService
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.embedded.EmbCloudConnectStatus
import com.welnelor.domain.model.embedded.EmbMobileConnectionStatus
import com.welnelor.domain.model.embedded.EmbMobileInternet
import com.welnelor.domain.model.embedded.EmbNetworkStatus
import com.welnelor.domain.model.embedded.EmbToken
import com.welnelor.domain.model.embedded.EmbWiFiStatus
import com.welnelor.domain.model.embedded.WiFiAP
import com.welnelor.domain.remote.EmbResponse
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.EmbRepository

import javax.inject.Inject

import remote.entity.embedded.EmbNetworkStatusEntity
import remote.entity.embedded.WifiApResponse
import remote.entity.embedded.WifiConnectionRequest
import remote.mapper.embedded.EmbNetworkMapper
import remote.mapper.embedded.EmbVersionMapper
import remote.mapper.embedded.EmbWiFiMapper

/**
 * Bound to EmbRepository through its injected constructor; the methods change no fields, so
 * concurrent suspend calls share only the injected objects.
 */
internal class EmbRepositoryImpl @Inject constructor(
    private val apiService: EmbApiService,
    private val buildConfig: AppBuildConfig,
    private val dataStoreManager: DataStoreManager
): EmbRepository {

    /**
     * Returns the version built by EmbVersionMapper: a reply whose payload fits
     * EmbApiVersionResponse gives Success(version), while a payload Gson cannot fit or the mapper
     * rejects gives Error(DataNullException).
     */
    override suspend fun getApiVersion(): SourceResult<String> {
        return when (val result = SourceResultMapper.getResult {
            apiService.getApiVersion()
        }) {
            is SourceResult.Success -> {
                // The payload is converted through JSON text rather than cast, so any object Gson
                // can write out, such as a generic map, can be read back as the entity.
                val payload = result.data.payload

                // Payload is re-serialized and parsed into the typed response; any failure maps to DataNullException
                try {
                    // A null payload becomes the JSON text null, which Gson parses back to a null
                    // entity; whether that then fails is up to the mapper, and any exception it
                    // throws is caught below.
                    val jsonString = Gson().toJson(payload)
                    // The anonymous TypeToken subclass records the target type at runtime so
                    // fromJson knows which class to build.
                    val type = object : TypeToken<EmbApiVersionResponse>() {}.type
                    // Fields absent from the JSON stay at Gson's defaults instead of failing, so a
                    // partial payload can still reach the mapper.
                    val entity = Gson().fromJson<EmbApiVersionResponse>(jsonString, type)

                    SourceResult.Success(EmbVersionMapper.toApiVersion(entity))
                } catch (e: Exception) {
                    // The caught exception is discarded; callers see only DataNullException,
                    // whether Gson could not fit the JSON or the mapper threw.
                    SourceResult.Error(SourceException.DataNullException)
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * Sends key and secret in an EmbAuthRequest body; unlike most methods here it takes no
     * authToken, and the EmbToken it returns is handed back to the caller without being stored.
     */
    override suspend fun getToken(key: String, secret: String): SourceResult<EmbToken> {
        return when (val result = SourceResultMapper.getResult {
            apiService.getToken(EmbAuthRequest(key, secret))
        }) {
            is SourceResult.Success -> {
                val payload = result.data.payload

                try {
                    val jsonString = Gson().toJson(payload)
                    val type = object : TypeToken<EmbAuthResponse>() {}.type
                    val entity = Gson().fromJson<EmbAuthResponse>(jsonString, type)

                    // EmbAuthMapper builds the token from the entity; if it throws on a missing
                    // field, the catch below reports DataNullException rather than a transport
                    // error.
                    SourceResult.Success(EmbAuthMapper.getAuthToken(entity))
                } catch (e: Exception) {
                    SourceResult.Error(SourceException.DataNullException)
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * Same decode path as getApiVersion, with EmbCloudConnectResponse as the entity and
     * EmbCloudConnectMapper building the status.
     */
    override suspend fun getCloudConnectStatus(authToken: String): SourceResult<EmbCloudConnectStatus> {
        return when (val result = SourceResultMapper.getResult {
            apiService.getCloudConnectStatus(authToken)
        }) {
            is SourceResult.Success -> {
                val payload = result.data.payload

                try {
                    val jsonString = Gson().toJson(payload)
                    val type = object : TypeToken<EmbCloudConnectResponse>() {}.type
                    val entity = Gson().fromJson<EmbCloudConnectResponse>(jsonString, type)

                    SourceResult.Success(EmbCloudConnectMapper.getCloudConnectResult(entity))
                } catch (e: Exception) {
                    SourceResult.Error(SourceException.DataNullException)
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * The service call is getWiFiConnectStatus and the entity is WifiInfoResponse; EmbWiFiMapper
     * turns that info into an EmbWiFiStatus.
     */
    override suspend fun getWiFiConnectionStatus(authToken: String): SourceResult<EmbWiFiStatus> {
        return when (val result = SourceResultMapper.getResult {
            apiService.getWiFiConnectStatus(authToken)
        }) {
            is SourceResult.Success -> {
                val payload = result.data.payload

                try {
                    val jsonString = Gson().toJson(payload)
                    val type = object : TypeToken<WifiInfoResponse>() {}.type
                    val entity = Gson().fromJson<WifiInfoResponse>(jsonString, type)

                    SourceResult.Success(EmbWiFiMapper.toWiFiStatus(entity))
                } catch (e: Exception) {
                    SourceResult.Error(SourceException.DataNullException)
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * The payload is decoded as a single WifiApResponse and toWiFiAPLists expands it into
     * List<WiFiAP>, so how an empty list arises is up to the mapper, while a decoding failure
     * still comes back as Error.
     */
    override suspend fun getWiFiAPList(authToken: String): SourceResult<List<WiFiAP>> {
        return when (val result = SourceResultMapper.getResult {
            apiService.getWiFiAPList(authToken)
        }) {
            is SourceResult.Success -> {
                val payload = result.data.payload

                try {
                    val jsonString = Gson().toJson(payload)
                    val type = object : TypeToken<WifiApResponse>() {}.type
                    val entity = Gson().fromJson<WifiApResponse>(jsonString, type)

                    SourceResult.Success(EmbWiFiMapper.toWiFiAPLists(entity))
                } catch (e: Exception) {
                    SourceResult.Error(SourceException.DataNullException)
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * Sends ssid and password in a WifiConnectionRequest and returns getResult's outcome directly,
     * so callers get the device's EmbResponse with no payload decoding or DataNullException
     * mapping.
     */
    override suspend fun postConnectWifi(
        authToken: String,
        ssid: String,
        password: String,
    ): SourceResult<EmbResponse> {
        return SourceResultMapper.getResult {
            // The password is passed through as given. No check is made on it here.
            apiService.postWiFiConnect(authToken, WifiConnectionRequest(ssid, password))
        }
    }

    /**
     * Like postConnectWifi, returns getResult unchanged; only the auth token is sent.
     */
    override suspend fun postDisconnectWifi(authToken: String): SourceResult<EmbResponse> {
        return SourceResultMapper.getResult {
            apiService.postWiFiDisconnect(authToken)
        }
    }

    /**
     * networkType is forwarded to the service untouched, with no range check here; the reply is
     * decoded as EmbNetworkStatusEntity.
     */
    override suspend fun getInternetConnectionState(authToken: String, networkType: Int): SourceResult<EmbNetworkStatus> {
        return when (val result = SourceResultMapper.getResult {
            apiService.getInternetConnectionStatus(authToken, networkType)
        }) {
            is SourceResult.Success -> {
                val payload = result.data.payload

                try {
                    val jsonString = Gson().toJson(payload)
                    val type = object : TypeToken<EmbNetworkStatusEntity>() {}.type
                    val entity = Gson().fromJson<EmbNetworkStatusEntity>(jsonString, type)

                    // A mapper failure for any networkType ends as DataNullException, not as the
                    // error getResult would report.
                    SourceResult.Success(EmbNetworkMapper.getNetworkStatus(entity))
                } catch (e: Exception) {
                    SourceResult.Error(SourceException.DataNullException)
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * Mobile internet and mobile connection status come from two separate service calls and
     * entities, though EmbMobileMapper builds both.
     */
    override suspend fun getMobileInternetStatus(authToken: String): SourceResult<EmbMobileInternet> {
        return when (val result = SourceResultMapper.getResult {
            apiService.getMobileInternetStatus(authToken)
        }) {
            is SourceResult.Success -> {
                val payload = result.data.payload

                try {
                    val jsonString = Gson().toJson(payload)
                    val type = object : TypeToken<EmbMobileInternetResponse>() {}.type
                    val entity = Gson().fromJson<EmbMobileInternetResponse>(jsonString, type)

                    SourceResult.Success(EmbMobileMapper.toEmbInternetStatus(entity))
                } catch (e: Exception) {
                    SourceResult.Error(SourceException.DataNullException)
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * Mirrors getMobileInternetStatus using EmbMobileConnectionResponse and toEmbConnectionStatus;
     * the error branch rebuilds SourceResult.Error with the same exception so it carries this
     * method's result type.
     */
    override suspend fun getMobileConnectionStatus(authToken: String): SourceResult<EmbMobileConnectionStatus> {
        return when (val result = SourceResultMapper.getResult {
            apiService.getMobileConnectionStatus(authToken)
        }) {
            is SourceResult.Success -> {
                val payload = result.data.payload

                try {
                    val jsonString = Gson().toJson(payload)
                    val type = object : TypeToken<EmbMobileConnectionResponse>() {}.type
                    val entity = Gson().fromJson<EmbMobileConnectionResponse>(jsonString, type)

                    SourceResult.Success(EmbMobileMapper.toEmbConnectionStatus(entity))
                } catch (e: Exception) {
                    SourceResult.Error(SourceException.DataNullException)
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }


}
