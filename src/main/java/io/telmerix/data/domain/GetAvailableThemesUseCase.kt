package io.telmerix.data.domain

import io.shared.domain.UseCase
import io.telmerix.data.model.Theme
import io.telmerix.extension.isAtLeastQ
import javax.inject.Inject

/**
 * Returns the available theme options.
 *
 * On devices with Android Q+, [Theme.SYSTEM] is offered so the app can follow the system theme.
 * Earlier version can have Light, Dark, Battery options.
 */

class GetAvailableThemesUseCase @Inject constructor() : UseCase<Unit, List<Theme>>() {

    override fun execute(parameters: Unit): List<Theme> {
        return if (isAtLeastQ()) {
            listOf(Theme.LIGHT, Theme.DARK, Theme.SYSTEM)
        } else {
            listOf(Theme.LIGHT, Theme.DARK, Theme.BATTERY_SAVER)
        }
    }
}
