/*
 * Unit tests for two shared helpers. AppViewModelFactory must reject a ViewModel class missing
 * from its creator map with an IllegalArgumentException that names the class. EventObserver must
 * hand each Event's content to its callback at most once.
 */
package io.shared

import androidx.lifecycle.ViewModel
import io.shared.di.AppViewModelFactory
import io.shared.result.Event
import io.shared.result.EventObserver
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SharedTest {

    class Known : ViewModel()
    class Unknown : ViewModel()

    @Test
    fun factoryRejectsAClassItHasNoCreatorForNamingIt() {
        val factory = AppViewModelFactory(
            mapOf<Class<out ViewModel>, Provider<ViewModel>>(Known::class.java to Provider { Known() })
        )
        val e = assertThrows(IllegalArgumentException::class.java) { factory.create(Unknown::class.java) }
        assertTrue(e.message!!, e.message!!.contains(Unknown::class.java.name))
    }

    @Test
    fun eventObserverGetsEachEventsContentOnce() {
        val got = mutableListOf<String>()
        val observer = EventObserver<String> { got += it }
        val first = Event("a")
        observer.onChanged(first)
        // The same Event delivered a second time adds nothing to the list.
        observer.onChanged(first)
        // Event "b" is consumed before it reaches the observer, so it is skipped and the list ends
        // as a, c.
        observer.onChanged(Event("b").apply { getContentIfNotHandled() })
        observer.onChanged(Event("c"))
        assertEquals(listOf("a", "c"), got)
    }
}
