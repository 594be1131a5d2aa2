/*
 * Common entry point with an empty initializer; it holds the mod ID and the logger that the client
 * code shares.
 */
package net.evmerex.mendingfixclient;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MendingFixClient implements ModInitializer {

	public static final String MOD_ID = "mendingfix";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
	}
}
