// Stand-in for AndroidAutoSize's UnitsManager: which units (dp, sp, a subunit) are adapted.
package me.jessyan.autosize;

import me.jessyan.autosize.unit.Subunits;

/**
 * Only stores the dp, sp and subunit switches; nothing here resizes anything.
 */
public class UnitsManager {
    private boolean mSupportDP = true;
    private boolean mSupportSP = true;
    private Subunits mSupportSubunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean supportDP) {
        mSupportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        mSupportSP = supportSP;
        return this;
    }

    public Subunits getSupportSubunits() {
        return mSupportSubunits;
    }

    public void setSupportSubunits(Subunits supportSubunits) {
        mSupportSubunits = supportSubunits;
    }
}
