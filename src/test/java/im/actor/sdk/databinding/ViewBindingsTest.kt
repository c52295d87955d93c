/*
 * Inflates each listed view binding under the app theme. Through reflection, it checks that every
 * public view field of the binding has an id and is the very view found under that id in the
 * inflated root. The list is fixed, so a binding must be added to it to be covered.
 */
package im.actor.sdk.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import im.actor.sdk.R
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {

    private val bindings = listOf(
        AdapterMeetingMemberChangeableBinding::class.java, AddReminderFragmentBinding::class.java,
        AttachAdapterContactItemBinding::class.java, AttachAdapterDocumentItemBinding::class.java,
        AttachAdapterLocationItemBinding::class.java, AttachAdapterMediaItemBinding::class.java,
        AttachAdapterMusicItemBinding::class.java, AttachAdapterVoiceItemBinding::class.java,
        ExternalInfoFragmentBinding::class.java, FinalizeMeetingFragmentBinding::class.java,
        FragmentDialogsBinding::class.java, MeetingDecisionsItemBinding::class.java,
        MeetingItemAdapterMemberBinding::class.java, NetworkBarConversationBinding::class.java,
        ProjectHomeFragmentBinding::class.java, ProjectSettingsAvdFeaturesFragmentBinding::class.java,
        ProjectTaskEditFragmentBinding::class.java, ProjectTaskReadOnlyFragmentBinding::class.java,
        SignMeetingFragmentBinding::class.java, WorkspaceCalendarFragmentBinding::class.java
    )

    @Test
    fun everyBindingInflatesItsLayoutWithEachBoundView() {
        // The application is wrapped in AppTheme so that theme attributes the layouts refer to can
        // resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        for (type in bindings) {
            // Generated bindings offer a static inflate(LayoutInflater, ViewGroup, boolean). It is
            // called with no parent and false, so nothing is attached.
            val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
                Boolean::class.javaPrimitiveType)
            val binding = inflate.invoke(null, inflater, null, false) as ViewBinding
            val root = binding.root
            // Only instance fields of a View type are checked; static members and non-view fields
            // are skipped.
            val fields = type.fields.filter { !Modifier.isStatic(it.modifiers) && View::class.java.isAssignableFrom(it.type) }
            for (field in fields) {
                val view = field.get(binding) as View
                assertNotEquals("${type.simpleName}.${field.name} has no id", View.NO_ID, view.id)
                // findViewById returns the first match under the root, so the field must be that
                // same view object, not merely one sharing its id.
                assertSame("${type.simpleName}.${field.name}", view, root.findViewById(view.id))
            }
        }
    }
}
