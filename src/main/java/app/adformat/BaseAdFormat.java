/*
 * Abstract parent that joins the AdFormat and Mode contracts for the banner and interstitial
 * formats.
 */
package app.adformat;

import app.mode.Mode;

public abstract
class BaseAdFormat implements AdFormat, Mode
{
    public 
    BaseAdFormat ()
    {
        super ();
    }


// ############################################################################################ \\
}
