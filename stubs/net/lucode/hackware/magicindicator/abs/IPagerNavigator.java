package net.lucode.hackware.magicindicator.abs;

/** Stand-in for MagicIndicator (not served): what an indicator's navigator follows. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Lacks the library's detach callback.
     */
    void onAttachToMagicIndicator();
}
