/*
 * Inserts a flat list of categories linked by parent_id and checks that getAllCategoriesWithChilds
 * returns only the roots, with each child nested under its parent down to the third level.
 */
package com.talsatec.b2b.di.service.offline_db.dao.catalog

import android.app.Application
import com.talsatec.b2b.di.service.offline_db.ConteDataBase
import com.talsatec.b2b.di.service.offline_db.entity.catalog.CategoryEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryDaoTest {

    @Test
    fun storedCategoriesComeBackAsATree() = runBlocking {
        val dao = ConteDataBase.getInstance(RuntimeEnvironment.getApplication()).categoryDao()
        dao.insert(
            listOf(
                CategoryEntity(101, "Women", sort = 1, type = 0, parent_id = null, last = false),
                CategoryEntity(102, "Dresses", sort = 1, type = 0, parent_id = 101, last = false),
                CategoryEntity(103, "Evening", sort = 1, type = 0, parent_id = 102, last = true),
                CategoryEntity(104, "Men", sort = 2, type = 0, parent_id = null, last = true)
            )
        )

        // Sorted by id so the check does not depend on the order the DAO returns; only 101 and 104
        // have a null parent_id.
        val tree = dao.getAllCategoriesWithChilds().sortedBy { it.id }
        assertEquals(listOf(101L, 104L), tree.map { it.id })
        // single() at each level requires that Women holds only Dresses and Dresses holds only
        // Evening.
        val evening = tree[0].childs.single().childs.single()
        assertEquals("Evening", evening.name)
        assertEquals(102L, evening.parent_id)
        assertEquals(true, evening.last)
        // A leaf's childs is expected to be an empty list, not null.
        assertEquals(emptyList<Any>(), tree[1].childs)
    }
}
