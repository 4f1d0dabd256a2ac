// Stand-in for Fragmentation's Fragmentation: the global settings (stack view mode, debug), installed once from the builder.
package me.yokeyword.fragmentation;

public class Fragmentation {
    public static final int NONE = 0;

    private static Fragmentation sInstance;

    private final int mStackViewMode;
    private final boolean mDebug;

    private Fragmentation(FragmentationBuilder builder) {
        mStackViewMode = builder.mStackViewMode;
        mDebug = builder.mDebug;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        private int mStackViewMode = NONE;
        private boolean mDebug;

        public FragmentationBuilder stackViewMode(int mode) {
            mStackViewMode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            mDebug = debug;
            return this;
        }

        /**
         * Mode and debug are only stored here; the library shows a stack view for modes other than
         * NONE.
         */
        public Fragmentation install() {
            sInstance = new Fragmentation(this);
            return sInstance;
        }
    }
}
