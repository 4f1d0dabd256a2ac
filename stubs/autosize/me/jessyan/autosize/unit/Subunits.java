// Stand-in for AndroidAutoSize's Subunits: the subunit adapted besides dp and sp.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT
}
