package app.edit;

/** An event at an interactive handle. */
public class HandleEvent {
}
