package com.vivo.mobilead.nativead;

/**
 * Stand-in for vivo's ad SDK, not vivo's code. The project only names this type for fields.
 */
public class VivoNativeAd {
}
