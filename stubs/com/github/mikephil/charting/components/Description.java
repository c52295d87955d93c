// Stand-in for MPAndroidChart, which no registry serves here: only the classes and members the
// finance chart calls, written from those calls.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
