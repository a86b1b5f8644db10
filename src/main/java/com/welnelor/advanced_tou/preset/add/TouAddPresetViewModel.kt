/*
 * Backs the add-preset screen with an Orbit container whose state holds the site id, the entered
 * name and its validation. Startup starts a debounced watcher and then resets state with the
 * manager's site id. Each edit checks length locally, then the watcher asks the repository about
 * names still in the Normal state. Saving creates the preset under a fresh GUID and reports the
 * outcome as a side effect, while a Compose flag tracks the request.
 */
package com.welnelor.advanced_tou.preset.add

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnelor.advanced_tou.schedule.add.TouNameError
import com.welnelor.core.util.generateGUID
import com.welnelor.designlibrary.type.ValidationState
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CldAdvancedTouRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class TouAddPresetViewModel @Inject constructor(
    private val advancedTouRepository: CldAdvancedTouRepository,
    private val manager: HomeManager
): ViewModel(), ContainerHost<TouAddPresetState, TouAddPresetSideEffect> {

    override val container: Container<TouAddPresetState, TouAddPresetSideEffect> = container(TouAddPresetState())

    /**
     * Kept in Compose state rather than the Orbit state, so the UI reads it through isSaving.
     */
    private var _isSaving by mutableStateOf(false)

    init {
        validateNameFlow()
        setInitInfo()
    }

    val isSaving: Boolean
        get() = _isSaving

    private fun setSaving(isSaving: Boolean) { _isSaving = isSaving }

    fun setInitInfo() = intent {
        reduce {
            TouAddPresetState(
                siteId = manager.siteId,
                nameValidationState = ValidationState.Normal,
                nameError = null
            )
        }
    }

    /**
     * blockingIntent applies the reduce before returning, keeping the text field in step with
     * state. A 26-character name becomes Fail with TooManyCharacters, so the watcher skips it; a
     * 25-character name stays Normal and is sent for the server check.
     */
    fun setPresetName(name: String) = blockingIntent {
        reduce {
            state.copy(
                name = name,
                nameValidationState = if (name.length <= 25) ValidationState.Normal else ValidationState.Fail,
                nameError = if (name.length > 25) TouNameError.TooManyCharacters else null
            )
        }
    }

    suspend fun validateName(name: String): ValidationState {
        val state = container.stateFlow.value
        val response = advancedTouRepository.validatePresetName(state.siteId, name)

        // Any non-Success response counts as Fail, the same as a name the server rejects.
        return if (response is SourceResult.Success) {
            if (response.data) ValidationState.Success
            else ValidationState.Fail
        } else ValidationState.Fail
    }

    // Checks the entered name against the server once typing settles; only names still in the Normal state are checked.
    private fun validateNameFlow() = intent {
        viewModelScope.launch {
            // debounce waits for 500 ms without a new state, and collectLatest cancels a check
            // still running once a newer state arrives.
            container.stateFlow
                .debounce(500)
                .collectLatest { state ->
                    if (
                        state.siteId.isBlank() ||
                        state.name.isBlank() ||
                        state.nameValidationState != ValidationState.Normal
                    ) return@collectLatest

                    val name = state.name
                    val validationResult = validateName(name)

                    reduce {
                        // Drops the result if the name was edited while the check ran, so a stale
                        // answer never marks the new name.
                        if (this.state.name != name) this.state
                        else this.state.copy(
                            nameValidationState = validationResult,
                            nameError = when (validationResult) {
                                ValidationState.Normal, ValidationState.Success -> null
                                ValidationState.Fail -> TouNameError.AlreadyExists
                            }
                        )
                    }
                }
        }
    }

    fun save() = intent {
        setSaving(true)

        val id = generateGUID()
        val siteId = state.siteId
        val name = state.name
        val response = advancedTouRepository.createPreset(siteId, id, name)

        // Cleared once createPreset returns, before the outcome is posted.
        setSaving(false)

        // A response that is neither Success nor Error posts no side effect.
        if (response is SourceResult.Success)
            postSideEffect(TouAddPresetSideEffect.CreatePresetSuccess(state.name, id))
        else if (response is SourceResult.Error)
            postSideEffect(TouAddPresetSideEffect.CreatePresetFailed)
    }
}
