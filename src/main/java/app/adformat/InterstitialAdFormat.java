/*
 * Interstitial ad-format mode, created by AdFormatSelector for code 102: it reports format number
 * 2, counts as supported on any Context, and its start and stop hooks do nothing, so switching to
 * it changes only what getFormat reports.
 */
package app.adformat;

import android.content.Context;

public final
class InterstitialAdFormat extends BaseAdFormat
{
    public InterstitialAdFormat () { super (); }


// ============================================================================================ \\
// ###########################      AdFormat | Interface impl       ########################### \\
// ============================================================================================ \\

    // --------------------------------------------------------------------
    @Override
    public int getFormat ()
    {
        // Differs from the banner mode's 1, which is how a selector's getFormat tells the two
        // apart; note it is not the 102 code that createMode switches on.
        return 2;
    }


// ============================================================================================ \\
// #############################      Mode | Interface impl       ############################# \\
// ============================================================================================ \\

    // --------------------------------------------------------------------
    @Override
    public boolean isSupported (Context context) 
    { 
        // No check on the Context, so this mode is offered on every device.
        return true;
    }

    // --------------------------------------------------------------------
    @Override
    public void start (Context context) 
    { 
    
    }

    // --------------------------------------------------------------------
    @Override
    public void stop (Context context) 
    { 
    
    }


// ############################################################################################ \\
}
