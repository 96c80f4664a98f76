// Stand-in for Mod Menu: what a mod hands Mod Menu through its "modmenu" entrypoint.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
	ConfigScreenFactory<?> getModConfigScreenFactory();
}
