#!/usr/bin/env python3
"""Points support-library names in the given class files at their AndroidX names (what Gradle's
Jetifier does for an AAR built against android.support): rewrites the constant pool's strings."""
import struct, sys

MAP = [("android/support/annotation/", "androidx/annotation/"),
       ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
       ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
       ("android/support/v4/content/", "androidx/core/content/"),
       ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
       ("android/support/v4/view/", "androidx/core/view/"),
       ("android/support/v4/widget/", "androidx/core/widget/"),
       ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView")]
MAP += [(a.replace("/", "."), b.replace("/", ".")) for a, b in MAP]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def jetify(path):
    data = open(path, "rb").read()
    out, i = bytearray(data[:10]), 10
    count = struct.unpack(">H", data[8:10])[0]
    k = 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + n].decode("utf-8", "surrogatepass")
            for a, b in MAP:
                s = s.replace(a, b)
            enc = s.encode("utf-8", "surrogatepass")
            out += bytes([1]) + struct.pack(">H", len(enc)) + enc
            i += 3 + n
        else:
            out += data[i:i + 1 + SIZES[tag]]
            i += 1 + SIZES[tag]
        k += 2 if tag in (5, 6) else 1
    out += data[i:]
    if out != data:
        open(path, "wb").write(out)

for p in sys.argv[1:]:
    jetify(p)
