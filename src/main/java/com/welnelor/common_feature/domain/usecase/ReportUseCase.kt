/*
 * Builds report results for callers in three ways: the dashboard report asks the repository for
 * three report types at an hourly interval, SmartThings consumption fetches an hourly report and
 * sums the generation values of four device lists, and the demo reports return fixed SiteReport
 * values built in memory with no repository call. Every method returns a Result, so failures reach
 * callers as values. Each SiteReport is built from 17 positional arguments: pairs of an hourly
 * series and its total, one list of 24 labels, and a closing false flag.
 */
package com.welnelor.common_feature.domain.usecase

import com.welnelor.common_feature.domain.constants.ReportInterval
import com.welnelor.common_feature.domain.constants.ReportType
import com.welnelor.common_feature.domain.model.SiteReport
import com.welnelor.common_feature.domain.repository.CloudRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds nothing but the injected repository, and each demo call builds a new SiteReport.
 */
@Singleton
class ReportUseCase @Inject constructor(
    private val cloudRepository: CloudRepository
) {
    /**
     * Hourly generation, consumption and demand report for the given range.
     */
    suspend fun getDashboardReport(from: String, to: String): Result<SiteReport> =
        cloudRepository.getSiteReport(
            listOf(ReportType.Generation, ReportType.Consumption, ReportType.Demand).joinToString(
                ","
            ) { it.value },
            from,
            to,
            ReportInterval.Hourly
        )

    /**
     * Totals generation over the airConditioner, heatPump, tv and smartPlug lists; for example,
     * airConditioner entries of 1.0 and 2.0 plus one 0.5 entry in each of the other three lists
     * give 4.5, and a report whose four lists are all empty gives success(0.0).
     */
    suspend fun getSmartThingsConsumption(from: String, to: String): Result<Double> {
        // The interval is fixed to hourly; callers choose only the range.
        val result = cloudRepository.getSmartThingsReport(from, to, ReportInterval.Hourly)
        // A failed Result always holds an exception, so the !! cannot fail, and the original
        // exception is passed through unchanged.
        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull()!!)
        }
        return try {
            // getOrThrow cannot throw here because the failure case has already returned.
            val report = result.getOrThrow()
            // The four Double sums are added in this order, so the total may show floating-point
            // rounding.
            val consumption =
                report.airConditioner.sumOf { it.generation } +
                        report.heatPump.sumOf { it.generation } +
                        report.tv.sumOf { it.generation } +
                        report.smartPlug.sumOf { it.generation }
            Result.success(consumption)
        } catch (e: Throwable) {
            // Anything thrown while reading or summing the report becomes a failure rather than
            // escaping the suspend call.
            Result.failure(e)
        }
    }

    /**
     * Not suspending and never touches the repository; isAC only picks which of two fixed reports
     * is wrapped in success.
     */
    fun getDemoTodayReport(isAC: Boolean): Result<SiteReport> = Result.success(
        if (isAC) {
            // Only one hourly series is filled in this branch, and its total matches its sum:
            // 0.035 + 1.521 + 3.915 + 6.177 + 8.263 + 9.288 + 9.736 + 9.829 + 8.995 + 6.501 +
            // 3.797 + 1.159 = 69.216. Every other series is empty while some totals are still
            // non-zero, such as 23.05.
            SiteReport(
                emptyList(),
                0.0,
                emptyList(),
                0.0,
                listOf(
                    2024052000,
                    2024052001,
                    2024052002,
                    2024052003,
                    2024052004,
                    2024052005,
                    2024052006,
                    2024052007,
                    2024052008,
                    2024052009,
                    2024052010,
                    2024052011,
                    2024052012,
                    2024052013,
                    2024052014,
                    2024052015,
                    2024052016,
                    2024052017,
                    2024052018,
                    2024052019,
                    2024052020,
                    2024052021,
                    2024052022,
                    2024052023
                ).map {
                    // Each Int label becomes its decimal String, so the label list holds 24
                    // strings.
                    it.toString()
                },
                emptyList(),
                23.05,
                emptyList(),
                0.0,
                emptyList(),
                0.726,
                emptyList(),
                0.0,
                listOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.035, 1.521, 3.915, 6.1770000000000005, 8.263, 9.288,
                    9.736, 9.829, 8.995, 6.5009999999999994, 3.7969999999999997, 1.159, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
                69.21600000000001,
                emptyList(),
                false
            )
        } else {
            // Every hourly series has 24 values here, and totals match their series; for example,
            // the first gives 0.940 + 1.386 + 1.436 + 1.764 + 0.822 + 0.002 + 0.001 = 6.351. The
            // last series has no total and is followed directly by the false flag.
            SiteReport(
                listOf(
                    0.940,
                    1.386,
                    1.436,
                    1.764,
                    0.822,
                    0.000,
                    0.000,
                    0.000,
                    0.000,
                    0.000,
                    0.000,
                    0.002,
                    0.001,
                    0.000,
                    0.000,
                    0.000,
                    0.000,
                    0.000,
                    0.000,
                    0.000,
                    0.000,
                    0.000,
                    0.000,
                    0.000
                ),
                6.351,
                listOf(0.148, 0.0, 0.0, 0.0, 0.083, 0.105, 0.203, 0.218, 0.122, 0.521, 0.309, 0.334,
                    0.662, 0.152, 0.730, 0.596, 0.474, 1.597, 0.569, 0.649, 0.545, 0.507, 0.396, 0.435),
                9.355,
                listOf(
                    2022122700,
                    2022122701,
                    2022122702,
                    2022122703,
                    2022122704,
                    2022122705,
                    2022122706,
                    2022122707,
                    2022122708,
                    2022122709,
                    2022122710,
                    2022122711,
                    2022122712,
                    2022122713,
                    2022122714,
                    2022122715,
                    2022122716,
                    2022122717,
                    2022122718,
                    2022122719,
                    2022122720,
                    2022122721,
                    2022122722,
                    2022122723
                ).map {
                    // The same Int-to-String conversion as in the other branch.
                    it.toString()
                },
                listOf(1.713, 2.261, 0.129, 0.505, 0.203, 0.105, 0.204, 0.228, 0.205, 0.662,
                    0.570, 0.600, 0.919, 0.332, 0.852, 0.679, 0.493, 1.591, 0.569, 0.649, 0.544, 0.506, 0.397, 0.434),
                15.350,
                listOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                    0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
                0.0,
                listOf(2.516, 3.646, 1.566, 2.269, 0.943, 0.002, 0.003, 0.002, 0.003, 0.015,
                    0.004, 0.006, 0.010, 0.004, 0.006, 0.009, 0.003, 0.036, 0.004, 0.005, 0.007, 0.006, 0.007, 0.005),
                11.077,
                listOf(0.007, 0.0, 0.0, 0.0, 0.001, 0.002, 0.003, 0.003, 0.002, 0.016, 0.004, 0.007,
                    0.010, 0.004, 0.005, 0.010, 0.003, 0.043, 0.003, 0.008, 0.007, 0.007, 0.007, 0.006),
                0.158,
                listOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.010, 0.083, 0.141, 0.263, 0.266,
                    0.258, 0.180, 0.122, 0.082, 0.019, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
                1.424,
                listOf(
                    55.23833333333334,
                    64.75024425476191,
                    74.46,
                    84.41166666666666,
                    95.17333333333333,
                    95.14219306666666,
                    93.78333333333333,
                    91.86,
                    90.40166666666667,
                    88.35,
                    84.56333333333333,
                    82.07166666666667,
                    79.33666666666667,
                    74.96833333333333,
                    72.80333333333333,
                    65.975,
                    62.225,
                    53.25,
                    45.86333333333334,
                    40.88666666666666,
                    36.39666666666667,
                    32.61666666666667,
                    28.9,
                    25.60333333333333),
                false
            )
        }
    )

    /**
     * Always returns success with a fixed report whose hourly series are all empty, so only the
     * 24-entry label list and the totals carry data.
     */
    suspend fun getDemoYesterdayReport() = Result.success(
        SiteReport(
            emptyList(),
            6.7459999999999996,
            emptyList(),
            6.196,
            listOf(
                2022120500,
                2022120501,
                2022120502,
                2022120503,
                2022120504,
                2022120505,
                2022120506,
                2022120507,
                2022120508,
                2022120509,
                2022120510,
                2022120511,
                2022120512,
                2022120513,
                2022120514,
                2022120515,
                2022120516,
                2022120517,
                2022120518,
                2022120519,
                2022120520,
                2022120521,
                2022120522,
                2022120523
            ).map {
                // The labels again become decimal strings.
                it.toString()
            },
            emptyList(),
            17.82,
            emptyList(),
            0.004,
            emptyList(),
            0.839,
            emptyList(),
            17.274,
            emptyList(),
            33.749,
            emptyList(),
            false
        )
    )

}
