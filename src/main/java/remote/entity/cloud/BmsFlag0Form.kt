/*
 * Status flags that Gson reads from capitalised keys such as Ready and Fault into nullable
 * Strings.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * reserved6 has no SerializedName, so Gson matches it by its own field name.
 */
data class BmsFlag0Form (
    @SerializedName("Ready")
    val ready: String?,
    @SerializedName("Disch_Available")
    val dischAvailable: String?,
    @SerializedName("Warning")
    val warning: String?,
    @SerializedName("Ch_Available")
    val chAvailable: String?,
    @SerializedName("Fault_Lock")
    val faultLock: String?,
    @SerializedName("Fault")
    val fault: String?,
    @SerializedName("Need_Cell_Balancing")
    val needCellBalancing: String?,
    val reserved6: String?
)
