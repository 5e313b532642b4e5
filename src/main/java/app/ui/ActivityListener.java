package app.ui;

/**
 * What a fragment holds to reach the activity that hosts it.
 */
public interface ActivityListener {
}
