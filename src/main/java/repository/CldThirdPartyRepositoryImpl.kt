/*
 * Implements the third-party repository by calling the remote API service with a bearer header
 * built from the caller's token, then turning each response into a domain value wrapped in
 * SourceResult. Every method follows one path: getResult wraps the service call, an Error result
 * passes its exception through, and a Success result has its data serialized with Gson and parsed
 * back into the matching response class before a mapper or inline code builds the domain value.
 * When that first parse throws and data is not null, the method parses again on data's text
 * wrapped as {"data": ...}. The class holds no state besides the injected service, so its methods
 * can be called in any order.
 */
package repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnelor.data.remote.mapper.SourceResultMapper
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.thirdparty.SmartThingsCommand
import com.welnelor.domain.model.thirdparty.SmartThingsDeviceStatus
import com.welnelor.domain.model.thirdparty.SmartThingsLocation
import com.welnelor.domain.model.thirdparty.SmartThingsRoom
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CldThirdPartyRepository
import javax.inject.Inject
import remote.entity.thirdparty.smartthings.CldThirdPartySmartThingsDeviceInfoResponse
import remote.entity.thirdparty.smartthings.CldThirdPartySmartThingsHealthResponse
import remote.entity.thirdparty.smartthings.CldThirdPartySmartThingsLocationResponse
import remote.entity.thirdparty.smartthings.CldThirdPartySmartThingsRoomResponse
import remote.entity.thirdparty.smartthings.CldThirdPartySmartThingsStatusResponse
import remote.entity.thirdparty.smartthings.command.SmartThingsCommandRequest
import remote.entity.thirdparty.smartthings.command.SmartThingsCommandResponse
import remote.entity.thirdparty.smartthings.command.SmartThingsSmartControlRequest
import remote.mapper.thirdparty.SmartThingsMapper
import remote.service.CldThirdPartyApiService

/**
 * A new Gson instance is created for every parse, so no Gson configuration or instance is shared
 * between calls.
 */
class CldThirdPartyRepositoryImpl @Inject constructor(
	private val thirdApiService: CldThirdPartyApiService
) : CldThirdPartyRepository {
	/**
	 * Produces the String that SmartThingsMapper.toSmartThingsDeviceInfo derives from the
	 * device-info response; both parse attempts are guarded, so a payload that fails twice ends as
	 * an Error result.
	 */
	override suspend fun getDeviceName(
		authToken: String,
		deviceId: String
	): SourceResult<String> =
		SourceResultMapper.getResult {
			// The token is passed without a prefix and "Bearer " is prepended here, so a token
			// that already carries the prefix would be sent with it twice.
			thirdApiService.getDeviceInfo("Bearer $authToken", deviceId)
		}.run {
			when (this) {
				is SourceResult.Error -> {
					// A new Error is built around the same exception so the result takes this
					// method's declared SourceResult type instead of the service call's.
					SourceResult.Error(this.exception)
				}

				is SourceResult.Success -> {
					try {
						// Serializing data back to JSON and parsing it again turns whatever object
						// getResult placed in data into the typed response class that the mapper
						// expects.
						val j = Gson().toJson(data)
						// The anonymous TypeToken subclass captures the full target type at
						// runtime for Gson's fromJson.
						val t = object: TypeToken<CldThirdPartySmartThingsDeviceInfoResponse>() {}.type
						Gson().fromJson<CldThirdPartySmartThingsDeviceInfoResponse>(j, t)
							.let {
								SourceResult.Success(
									SmartThingsMapper.toSmartThingsDeviceInfo(it)
								)
							}
					}
					catch (e: Exception) {
						// Retry with the raw payload wrapped in a "data" field
						if (data != null) {
							try {
							"{\"data\":${data}}"
								.let { json ->
									Gson().fromJson(
										json,
										CldThirdPartySmartThingsDeviceInfoResponse::class.java
									)
										.let {
											// This second parse has its own try. If the wrapped
											// text is not valid JSON for the class, the exception
											// becomes a SourceResult.Error instead of leaving the
											// method.
											SourceResult.Success(
												SmartThingsMapper.toSmartThingsDeviceInfo(it)
											)
										}
								}
							} catch (e2: Exception) {
								// A failed wrapped parse is reported with the same
								// DataNullException as the missing-payload branch below.
								SourceResult.Error(SourceException.DataNullException)
							}
						}
						else {
							// Reached when the first parse failed and data is null, leaving
							// nothing to wrap and retry.
							SourceResult.Error(
								SourceException.DataNullException
							)
						}
					}
				}
			}
		}

	/**
	 * Produces the Boolean that SmartThingsMapper.toSmartThingsHealth derives from the health
	 * response.
	 */
	override suspend fun getDeviceHealth(
		authToken: String,
		deviceId: String
	): SourceResult<Boolean> =
		SourceResultMapper.getResult {
			thirdApiService.getDeviceHealth("Bearer $authToken", deviceId)
		}.run {
			when (this) {
				is SourceResult.Error -> {
					SourceResult.Error(this.exception)
				}

				is SourceResult.Success -> {
					// Same serialize-and-reparse round trip as getDeviceName, targeting the health
					// response class.
					try {
						val j = Gson().toJson(data)
						val t = object: TypeToken<CldThirdPartySmartThingsHealthResponse>() {}.type
						Gson().fromJson<CldThirdPartySmartThingsHealthResponse>(j, t)
							.let {
								SourceResult.Success(
									SmartThingsMapper.toSmartThingsHealth(it)
								)
							}
					}
					catch (e: Exception) {
						// Retry with the raw payload wrapped in a "data" field
						if (data != null) {
							"{\"data\":${data}}"
								.let { json ->
									Gson().fromJson(
										json,
										CldThirdPartySmartThingsHealthResponse::class.java
									)
										.let {
											SourceResult.Success(
												SmartThingsMapper.toSmartThingsHealth(it)
											)
										}
								}
						}
						else {
							// Reached only when the first parse failed and there is no payload to
							// retry with.
							SourceResult.Error(
								SourceException.DataNullException
							)
						}
					}
				}
			}
		}

	/**
	 * Builds SmartThingsDeviceStatus inline from the status response rather than through
	 * SmartThingsMapper, reading the "main" and "indoor" components separately.
	 */
	override suspend fun getDeviceStatus(
		authToken: String,
		deviceId: String
	): SourceResult<SmartThingsDeviceStatus> =
		SourceResultMapper.getResult {
			thirdApiService.getDeviceStatus("Bearer $authToken", deviceId)
		}.run {
			when (this) {
				is SourceResult.Error -> {
					SourceResult.Error(this.exception)
				}

				is SourceResult.Success -> {
					try {
						val j = Gson().toJson(data)
						val t = object: TypeToken<CldThirdPartySmartThingsStatusResponse>() {}.type
						Gson().fromJson<CldThirdPartySmartThingsStatusResponse>(j, t)
							.let {
								SourceResult.Success(
									SmartThingsDeviceStatus(
										it.components?.main?.switch?.switch?.value == "on",
										it.components?.main?.temperatureMeasurement?.temperature?.value ?: 0.0,
										it.components?.main?.temperatureMeasurement?.temperature?.unit ?: "",
										it.components?.main?.thermostatCoolingSetpoint?.coolingSetpoint?.value ?: 0.0,
										it.components?.main?.thermostatCoolingSetpoint?.coolingSetpoint?.unit ?: "",
										it.components?.main?.airConditionerMode?.airConditionerMode?.value ?: "",
										it.components?.main?.airConditionerMode?.supportedAcModes?.value?.map { it ?: "" },
										it.components?.indoor?.switch?.switch?.value == "on",
										it.components?.indoor?.temperatureMeasurement?.temperature?.value ?: 0.0,
										it.components?.indoor?.temperatureMeasurement?.temperature?.unit ?: "",
										it.components?.indoor?.thermostatCoolingSetpoint?.coolingSetpoint?.value ?: 0.0,
										it.components?.indoor?.thermostatCoolingSetpoint?.coolingSetpoint?.unit ?: "",
										it.components?.indoor?.airConditionerMode?.airConditionerMode?.value ?: "",
										it.components?.main?.customThermostatSetpointControl?.minimumSetpoint?.value?.toDouble() ?: 0.0,
										it.components?.main?.customThermostatSetpointControl?.maximumSetpoint?.value?.toDouble() ?: 0.0,
									)
								)
							}
					}
					catch (e: Exception) {
						// Retry with the raw payload wrapped in a "data" field
						if (data != null) {
							// Guarded like the first attempt, so a wrapped payload that still
							// fails to parse becomes an Error result.
							try {
							"{\"data\":${data}}"
								.let { json ->
									Gson().fromJson(
										json,
										CldThirdPartySmartThingsStatusResponse::class.java
									)
										.let {
											// This mapping duplicates the one in the first
											// attempt; a change to either copy must be repeated in
											// the other so both parse paths yield the same status.
											SourceResult.Success(
												SmartThingsDeviceStatus(
													it.components?.main?.switch?.switch?.value == "on",
													it.components?.main?.temperatureMeasurement?.temperature?.value ?: 0.0,
													it.components?.main?.temperatureMeasurement?.temperature?.unit ?: "",
													it.components?.main?.thermostatCoolingSetpoint?.coolingSetpoint?.value ?: 0.0,
													it.components?.main?.thermostatCoolingSetpoint?.coolingSetpoint?.unit ?: "",
													it.components?.main?.airConditionerMode?.airConditionerMode?.value ?: "",
													it.components?.main?.airConditionerMode?.supportedAcModes?.value?.map { it ?: "" },
													it.components?.indoor?.switch?.switch?.value == "on",
													it.components?.indoor?.temperatureMeasurement?.temperature?.value ?: 0.0,
													it.components?.indoor?.temperatureMeasurement?.temperature?.unit ?: "",
													it.components?.indoor?.thermostatCoolingSetpoint?.coolingSetpoint?.value ?: 0.0,
													it.components?.indoor?.thermostatCoolingSetpoint?.coolingSetpoint?.unit ?: "",
													it.components?.indoor?.airConditionerMode?.airConditionerMode?.value ?: "",
													it.components?.main?.customThermostatSetpointControl?.minimumSetpoint?.value?.toDouble() ?: 0.0,
													it.components?.main?.customThermostatSetpointControl?.maximumSetpoint?.value?.toDouble() ?: 0.0,
												)
											)
										}
								}
							} catch (e2: Exception) {
								// Same DataNullException as the null-payload branch, so callers
								// see one error for both cases.
								SourceResult.Error(SourceException.DataNullException)
							}
						}
						else {
							SourceResult.Error(
								SourceException.DataNullException
							)
						}
					}
				}
			}
		}

	/**
	 * Takes only the token, because the locations request is made without any id.
	 */
	override suspend fun getLocation(
		authToken: String
	): SourceResult<List<SmartThingsLocation>> =
		SourceResultMapper.getResult {
			thirdApiService.getLocation("Bearer $authToken")
		}.run {
			when (this) {
				is SourceResult.Error -> {
					SourceResult.Error(this.exception)
				}

				is SourceResult.Success -> {
					try {
						// Reparses data into the location response before
						// SmartThingsMapper.toLocations turns it into the domain list.
						val j = Gson().toJson(data)
						val t = object: TypeToken<CldThirdPartySmartThingsLocationResponse>() {}.type
						Gson().fromJson<CldThirdPartySmartThingsLocationResponse>(j, t)
							.let {
								SourceResult.Success(
									SmartThingsMapper.toLocations(it)
								)
							}
					}
					catch (e: Exception) {
						// Retry with the raw payload wrapped in a "data" field
						if (data != null) {
							"{\"data\":${data}}"
								.let { json ->
									Gson().fromJson(
										json,
										CldThirdPartySmartThingsLocationResponse::class.java
									)
										.let {
											SourceResult.Success(
												SmartThingsMapper.toLocations(it)
											)
										}
								}
						}
						else {
							SourceResult.Error(
								SourceException.DataNullException
							)
						}
					}
				}
			}
		}

	/**
	 * The locationId picks which location's rooms the service returns; SmartThingsMapper.toRooms
	 * builds the domain list from the response.
	 */
	override suspend fun getRoom(
		authToken: String,
		locationId: String
	): SourceResult<List<SmartThingsRoom>> =
		SourceResultMapper.getResult {
			thirdApiService.getRooms("Bearer $authToken", locationId)
		}.run {
			when (this) {
				is SourceResult.Error -> {
					SourceResult.Error(this.exception)
				}

				is SourceResult.Success -> {
					try {
						// Same serialize-and-reparse step as the other getters, targeting the room
						// response class.
						val j = Gson().toJson(data)
						val t = object: TypeToken<CldThirdPartySmartThingsRoomResponse>() {}.type
						Gson().fromJson<CldThirdPartySmartThingsRoomResponse>(j, t)
							.let {
								SourceResult.Success(
									SmartThingsMapper.toRooms(it)
								)
							}
					}
					catch (e: Exception) {
						// Retry with the raw payload wrapped in a "data" field
						if (data != null) {
							"{\"data\":${data}}"
								.let { json ->
									Gson().fromJson(
										json,
										CldThirdPartySmartThingsRoomResponse::class.java
									)
										.let {
											SourceResult.Success(
												SmartThingsMapper.toRooms(it)
											)
										}
								}
						}
						else {
							SourceResult.Error(
								SourceException.DataNullException
							)
						}
					}
				}
			}
		}

	/**
	 * Sends a single command to one device and reports only success or failure, returning no data
	 * from the response.
	 */
	override suspend fun postCommand(
		authToken: String,
		deviceId: String,
		command: SmartThingsCommand
	): SourceResult<Unit> =
		SourceResultMapper.getResult {
			// The command is wrapped as a one-element list: its command's code, its value and its
			// arguments become one SmartThingsCommandRequest inside the control request.
			thirdApiService.postCommand(
				"Bearer $authToken", deviceId,
				SmartThingsSmartControlRequest(
					listOf(
						SmartThingsCommandRequest(
							command.command.code,
							command.value,
							arguments = command.arguments
						)
					)
				)
			)
		}.run {
			when (this) {
				is SourceResult.Error -> {
					SourceResult.Error(this.exception)
				}

				is SourceResult.Success -> {
					try {
						val j = Gson().toJson(data)
						val t = object: TypeToken<SmartThingsCommandResponse>() {}.type
						Gson().fromJson<SmartThingsCommandResponse>(j, t)
							.let {
								// The parsed response is not read; the parse only has to succeed
								// for the call to count as successful.
								SourceResult.Success(
									Unit
								)
							}
					}
					catch (e: Exception) {
						// Retry with the raw payload wrapped in a "data" field
						if (data != null) {
							"{\"data\":${data}}"
								.let { json ->
									Gson().fromJson(
										json,
										SmartThingsCommandResponse::class.java
									)
										.let {
											// The wrapped retry likewise ignores the parsed
											// content and reports Unit.
											SourceResult.Success(
												Unit
											)
										}
								}
						}
						else {
							// A command whose response data is null and failed the first parse
							// reports DataNullException.
							SourceResult.Error(
								SourceException.DataNullException
							)
						}
					}
				}
			}
		}
}
