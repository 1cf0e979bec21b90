package unnamed;

/** The slots a scaffold composes and measures. */
public enum ScaffoldSlot {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar,
    FloatingToolbar,
    Popup
}
