/*
 * Listener whose onComplete does nothing; showAdIfAvailable passes it when the caller needs no
 * notice that the ad flow has ended.
 */
package com.solrovex.pack;

public final class EmptyShowCompleteListener implements Key.OnShowAdCompleteListener {
    EmptyShowCompleteListener() {
    }

    @Override
    public void onComplete() {
    }
}
