// Stand-in for com.youth.banner, which no registry serves at the version the code calls: the page
// animations; this stand-in shows pages without one.
package com.youth.banner;

public enum Transformer {
    DepthPage
}
