/*
 * Listener contract: one method takes an event code, a source object, an info type and extra
 * values.
 */
package video.player;

public interface Callback {

	void onEvent(int event, Object channel, int infoType, Object... infoObject);

}
