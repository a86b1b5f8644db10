/*
 * Component kinds that PowerStatusType.getStatus branches on.
 */
package com.welnelor.common_feature.energy_flow.model

enum class PowerType {
    Module,
    Battery,
    Load,
    Grid,
}
