/*
 * Renames and deletes a preset, keeping screen data in an Orbit container and reporting outcomes
 * as side effects. setInitInfo must run first to set siteId, presetId and the saved name; until
 * siteId is non-blank, the background name check does nothing. setPresetName applies a local
 * length rule at once. A debounced collector started in init then asks the repository whether a
 * name still marked Normal is acceptable. isSaving and isDeleting are Compose state held outside
 * the container.
 */
package com.welnelor.advanced_tou.preset.edit

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnelor.advanced_tou.schedule.add.TouNameError
import com.welnelor.designlibrary.type.ValidationState
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CldAdvancedTouRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.annotation.OrbitExperimental
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@OptIn(FlowPreview::class, OrbitExperimental::class)
@HiltViewModel
class TouEditPresetViewModel @Inject constructor(
    private val advancedTouRepository: CldAdvancedTouRepository,
) : ViewModel(),
    ContainerHost<TouEditPresetState, TouEditPresetSideEffect> {

    override val container: Container<TouEditPresetState, TouEditPresetSideEffect> =
        container<TouEditPresetState, TouEditPresetSideEffect>(TouEditPresetState())

    var isSaving by mutableStateOf(false)
        private set

    var isDeleting by mutableStateOf(false)
        private set

    init {
        validateNameFlow()
    }

    fun setInitInfo(
        siteId: String,
        presetId: String,
        currentName: String,
    ): Job = intent {
        // Name starts equal to currentName, so the debounced check skips until the user changes
        // it.
        reduce {
            state.copy(siteId = siteId, presetId = presetId, currentName = currentName, name = currentName)
        }
    }

    /**
     * Example: 26 characters gives Fail with TooManyCharacters, and that Fail blocks the server
     * check. 25 characters gives Normal with no error, which leaves the decision to the debounced
     * check.
     */
    fun setPresetName(name: String) = blockingIntent {
        reduce {
            state.copy(
                name = name,
                nameValidationState = when (name.length > 25) {
                    true -> ValidationState.Fail
                    else -> ValidationState.Normal
                },
                nameError = if (name.length > 25) TouNameError.TooManyCharacters else null
            )
        }
    }

    /**
     * Reads siteId from the current container state rather than taking it as a parameter. Any
     * non-Success result maps to Fail, like a rejected name.
     */
    suspend fun validateName(name: String): ValidationState {
        return when (val result =
            advancedTouRepository.validatePresetName(container.stateFlow.value.siteId, name)) {
            is SourceResult.Success -> {
                when (result.data) {
                    true -> ValidationState.Success
                    false -> ValidationState.Fail
                }
            }

            else -> ValidationState.Fail
        }
    }

    // Checks a changed, not yet validated name against the server once typing settles
    private fun validateNameFlow(): Job = intent {
        viewModelScope.launch {
            // A check starts only after state has been unchanged for 500 ms, and collectLatest
            // cancels a running check when newer state arrives.
            container.stateFlow.debounce(500).collectLatest {
                // Requiring Normal also stops a loop: the reduce below sets Success or Fail, so
                // the state it emits is skipped here.
                if (it.siteId.isBlank() || it.name == it.currentName || it.name.isBlank() || it.nameValidationState != ValidationState.Normal) return@collectLatest
                val validationResult = validateName(it.name)
                reduce {
                    // The result is copied onto the latest state, only while it still holds the
                    // checked name.
                    if (state.name != it.name) state else state.copy(
                        nameValidationState = validationResult,
                        nameError = when (validationResult) {
                            ValidationState.Normal, ValidationState.Success -> null
                            // validateName never returns Normal; every Fail it returns is shown as
                            // AlreadyExists.
                            ValidationState.Fail -> TouNameError.AlreadyExists
                        },
                    )
                }
            }
        }
    }

    fun deletePreset(): Job = intent {
        isDeleting = true
        // isDeleting is true only during the repository call. A result that is neither Success nor
        // Error posts nothing.
        val result = advancedTouRepository.deletePreset(state.siteId, state.presetId)
        isDeleting = false
        if (result is SourceResult.Success) {
            postSideEffect(TouEditPresetSideEffect.DeletePresetSuccess)
        } else if (result is SourceResult.Error) {
            postSideEffect(TouEditPresetSideEffect.DeletePresetFailed)
        }
    }

    fun saveInfo(): Job = intent {
        isSaving = true

        when (val result = advancedTouRepository.updatePresetName(state.siteId, state.presetId, state.name)) {
            is SourceResult.Success -> {
                reduce {
                    // Making the saved name current means the collector's equality test skips
                    // re-checking it, and Normal clears any earlier Success or Fail.
                    state.copy(currentName = state.name, nameValidationState = ValidationState.Normal)
                }
                postSideEffect(TouEditPresetSideEffect.SavePresetSuccess(state.name))
            }
            is SourceResult.Error -> postSideEffect(TouEditPresetSideEffect.SavePresetFailed)
            else -> Unit
        }

        // Reached on every branch, after any side effect has been posted.
        isSaving = false
    }
}
