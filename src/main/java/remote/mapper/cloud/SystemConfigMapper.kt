/*
 * Classifies an installation's system configuration by parsing its stepData JSON with Gson. The
 * resulting hardware flags are walked through a decision tree to choose a SystemConfig case. Any
 * exception during parsing or inspection yields SystemConfig.Invalid.
 */
package remote.mapper.cloud

import com.google.gson.Gson
import com.welnelor.domain.constants.SystemConfig
import remote.entity.cloud.InstallationStepResponse
import remote.entity.cloud.StepData

object SystemConfigMapper {
    fun toSystemConfig(installationStepResponse: InstallationStepResponse) : SystemConfig {
        return try {
            // Gson returns null for null stepData. Reading systemConfiguration on that null then
            // throws, and the catch below turns that into Invalid.
            val data = Gson().fromJson(installationStepResponse.stepData, StepData::class.java)
            when (val data = data.systemConfiguration) {
                null -> SystemConfig.Invalid
                else -> when {
                    // Only an explicit false rules out the AC system. A null hasACSystem continues
                    // into the checks below.
                    data.hasACSystem == false -> SystemConfig.Invalid
                    else -> when {
                        // Without hasPV == true, the result is AC_Case8 whatever the other flags
                        // say.
                        data.hasPV == true -> when {
                            // Third party is checked before ESS, so when both are true the result
                            // is AC_Case4 or AC_Case5. For example, hasPV=true,
                            // hasThirdParty=null, hasESS=true, hasHub=false gives AC_Case6.
                            data.hasThirdParty == true -> when {
                                data.hasHub == true -> SystemConfig.AC_Case4
                                else -> SystemConfig.AC_Case5
                            }
                            data.hasESS == true -> when {
                                data.hasHub == true -> SystemConfig.AC_Case3
                                else -> SystemConfig.AC_Case6
                            }
                            else -> SystemConfig.AC_Case1
                        }
                        else -> SystemConfig.AC_Case8
                    }
                }
            }
        } catch (e: Exception) {
            SystemConfig.Invalid
        }
    }
}
