/*
 * Maps each snack bar message case to an Android string resource ID, grouped as failures,
 * operation and edit successes, and preset save successes.
 */
package com.welnelor.common_feature.advanced_tou.component

import com.welnelor.common_feature.R

/**
 * resource is a string resource ID, so it must go through stringResource or a Context before
 * display.
 */
enum class TouSnackBarMessageType(val resource: Int) {
    SaveFail(R.string.snackbar_save_fail),
    AddOperationFail(R.string.snackbar_add_operation_fail),
    DeleteOperationFail(R.string.snackbar_delete_operation_fail),
    DeletePresetFail(R.string.snackbar_delete_preset_fail),

    AddOperationSuccess(R.string.snackbar_save_preset_operation_success),
    EditOperationSuccess(R.string.snackbar_edit_operation_success),
    DeleteOperationSuccess(R.string.snackbar_delete_operation_success),
    EditPresetSuccess(R.string.snackbar_edit_preset_success),
    EditScheduleSuccess(R.string.snackbar_edit_schedule_success),

    SavePresetNameSuccess(R.string.snackbar_save_preset_success),
    SaveAsPresetTypeSuccess(R.string.snackbar_save_as_preset_type_success),
}
