package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stand-in for MagicIndicator (not served): the mark under the selected tab. */
public interface IPagerIndicator {
    /**
     * Lacks the library's scroll callbacks.
     */
    void onPageSelected(int position);
}
