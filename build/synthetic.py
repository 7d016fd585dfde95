#!/usr/bin/env python3
"""Writes the accessors of kotlinx.android.synthetic (the retired kotlin-android-extensions plugin) for
each layout that a Kotlin file imports: one property per view id of the layout, on Activity, Fragment,
Dialog and (in the .view package) View, typed by the layout's tag, as the plugin made them."""
import os, re, sys
src, res, out = sys.argv[1:4]
WIDGET = {"View", "ViewStub", "SurfaceView", "TextureView"}
# Generic views: the plugin typed them raw, which Kotlin can't write, so RawViews.java (Java) hands them on raw.
RAW = {"com.youth.banner.Banner"}
used = set()
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(".kt"):
            used |= set(re.findall(r"import kotlinx\.android\.synthetic\.main\.(\w+)", open(os.path.join(d, f), encoding="utf-8").read()))
receivers = [("android.app.Activity", "findViewById"), ("androidx.fragment.app.Fragment", "view!!.findViewById"),
             ("android.app.Dialog", "findViewById")]
for layout in sorted(used):
    path = os.path.join(res, "layout", layout + ".xml")
    if not os.path.exists(path):
        continue
    views = []
    for tag, attrs in re.findall(r"<([\w.]+)((?:\s+[\w:]+\s*=\s*\"[^\"]*\")*)\s*/?>", open(path, encoding="utf-8").read()):
        m = re.search(r"android:id=\"@\+id/(\w+)\"", attrs)
        if not m or tag in ("include", "merge", "fragment", "requestFocus"):
            continue
        cls = tag if "." in tag else ("android.view." if tag in WIDGET else "android.webkit." if tag == "WebView" else "android.widget.") + tag
        if m.group(1) not in [v for v, _ in views]:
            views.append((m.group(1), cls))
    for pkg, recv in ((layout, receivers), (layout + ".view", [("android.view.View", "findViewById")])):
        lines = ["package kotlinx.android.synthetic.main." + pkg, "", "import com.welberex.zhunong.R", ""]
        for vid, cls in views:
            for rtype, call in recv:
                if cls in RAW:
                    lines.append("val %s.%s get() = kotlinx.android.synthetic.RawViews.raw%s(%s<android.view.View>(R.id.%s))" % (rtype, vid, cls.split(".")[-1], call, vid))
                else:
                    lines.append("val %s.%s: %s get() = %s<%s>(R.id.%s)" % (rtype, vid, cls, call, cls, vid))
        d = os.path.join(out, "kotlinx", "android", "synthetic", "main", *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, "Synthetic.kt"), "w", encoding="utf-8").write("\n".join(lines) + "\n")

raw = ["package kotlinx.android.synthetic;", "", "@SuppressWarnings(\"rawtypes\")", "public final class RawViews {"]
raw += ["    public static %s raw%s(android.view.View view) {\n        return (%s) view;\n    }" % (c, c.split(".")[-1], c) for c in sorted(RAW)]
os.makedirs(os.path.join(out, "kotlinx", "android", "synthetic"), exist_ok=True)
open(os.path.join(out, "kotlinx", "android", "synthetic", "RawViews.java"), "w", encoding="utf-8").write("\n".join(raw + ["}"]) + "\n")
