// Stand-in: the served waitingdots 0.1.0 ships its DotsTextView under pl.tajchert.sample, not under
// the pl.tajchert.waitingdots package the bindings import. This class only hands on to the served one.
package pl.tajchert.waitingdots

import android.content.Context
import android.util.AttributeSet

class DotsTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : pl.tajchert.sample.DotsTextView(context, attrs, defStyleAttr)
