/*
 * Energy-policy setting payload; message type and target default to Basic and ACCB values.
 */
package com.welnelor.domain.model.cloud

data class EnergyPolicyCaseSettingConfig(
    val msgType: String = CldConfigurationMessageType.Basic.value,
    val target: String = ConfigurationTarget.ACCB.value,
    val energyPolicy: String
)
