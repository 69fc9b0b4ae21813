/*
 * Re-exports the app's R.id values as public constants in package ads, so the ads code and the
 * tests can name the shared views without importing the app's R class. The private constructor
 * means no instance is ever made.
 */
package ads;

import com.shader.mod.mcpe.pack.R;

/**
 * The ids of the views that the screens look up.
 */
public final class AdLayoutIds {
    public static final int backButton = R.id.backButton;
    public static final int startImage = R.id.startImage;
    public static final int playButton = R.id.playButton;
    public static final int aboutButton = R.id.aboutButton;
    public static final int adViewContainer = R.id.adViewContainer;
    public static final int progressContainer = R.id.progressContainer;
    public static final int mainLayout = R.id.mainLayout;
    public static final int downloadButton = R.id.downloadButton;

    private AdLayoutIds() {
    }
}
