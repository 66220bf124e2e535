/*
 * Picks between two ad-format modes by integer code and reports the format number of whichever
 * mode is current, building on the inherited mode-selection logic.
 */
package app.adformat;

import app.callback.Callback;
import app.event.Listener;
import app.mode.Mode;
import app.mode.ModeSelector;

public final
class AdFormatSelector extends ModeSelector implements AdFormat
{
    public Listener listener;
    public boolean enabled;

    public
    AdFormatSelector (final int format, final Callback callback)
    {
        super (format, callback);
    }


// ============================================================================================ \\
// ###################      ModeSelector / AdFormat | Implementation       ################### \\
// ============================================================================================ \\

    // --------------------------------------------------------------------
    @Override 
    public final Mode createMode (final int format)
    { 
        // Only code 102 yields the interstitial mode; any other value, including zero or a
        // negative code, falls back to the banner mode.
        switch (format)
        {
            // ----------------------------------------
            case( 102 ):    return new InterstitialAdFormat ();

            // ----------------------------------------
            default: return new BannerAdFormat ();
        }
    }

    // --------------------------------------------------------------------
    @Override 
    public final int getFormat ()
    { 
        // Casts the inherited current mode, so this throws if no mode is current yet or if it is
        // not a BaseAdFormat; the result is 1 for banner and 2 for interstitial.
        return ((BaseAdFormat) current).getFormat ();
    }


// ############################################################################################ \\
}
