// Stand-in for ads.AdsManager of the ads library, which no registry serves: there is no ad.
package ads;

import com.huyanh.base.ads.AdsNative;

/** Stand-in for the ads library's native ad cache (not served by any registry): there is no ad. */
public class AdsManager {
    /** The next loaded native ad, or null: none is ever loaded. */
    public static AdsNative getNativeAd() {
        return null;
    }
}
