/*
 * Gives Mod Menu a factory for the settings screen; each call builds a new screen, passing the
 * screen open before it as parent.
 */
package mc.nova.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import mc.nova.client.gui.HeartSettingsScreen;

// Mod Menu öffnet hierüber den Settings-Screen (Herzfarbe)
public class ModMenuIntegration implements ModMenuApi {

	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return HeartSettingsScreen::new;
	}
}
