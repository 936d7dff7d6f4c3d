/*
 * Builds a KochavaTracker for the given app GUID and returns it through the KochavaInfo factory
 * interface.
 */
package app.channel.kochava;

import app.annotation.Feature;
import app.install.config.KochavaInfo;

@Feature
public class KochavaFactory implements KochavaInfo.KochavaFactory {
	@Override
	public KochavaInfo create(String appGuid) {
		return new KochavaTracker(appGuid);
	}
}
