/*
 * Banner ad-format mode, which AdFormatSelector creates for every code other than 102: it reports
 * format number 1, counts as supported on any Context, and its start and stop hooks do nothing.
 */
package app.adformat;

import android.content.Context;

public final
class BannerAdFormat extends BaseAdFormat
{
    public BannerAdFormat () { super (); }


// ============================================================================================ \\
// ###########################      AdFormat | Interface impl       ########################### \\
// ============================================================================================ \\

    // --------------------------------------------------------------------
    @Override
    public int getFormat ()
    {
        // Not the code given to createMode: the selector sends any code except 102 here, and this
        // returns 1 regardless, so codes 0 and 101 both end up reporting 1.
        return 1;
    }


// ============================================================================================ \\
// #############################      Mode | Interface impl       ############################# \\
// ============================================================================================ \\

    // --------------------------------------------------------------------
    @Override
    public boolean isSupported (Context context) 
    { 
        // Ignores the Context, so the mode counts as supported everywhere.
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
