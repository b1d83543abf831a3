// Stand-in for SmartRefreshLayout v1 (no registry serves it): how a header moves while pulled.
// Translate moves it down with the content; the others keep it fixed behind the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
