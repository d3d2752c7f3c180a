/*
 * Room DAO that reads the flat categories table and rebuilds it as a tree of CategoryFilter nodes.
 * Rows point to their parent through parentId, and NULL marks a root. The tree-building default
 * methods issue one getCategoryChilds query per node, descend depth first and convert each row
 * with CategoryFilter.fromEntity. Inserts ignore conflicting rows, so reloading without deleteAll
 * keeps the old rows.
 */
package com.talsatec.b2b.di.service.offline_db.dao.catalog

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talsatec.b2b.di.service.data.CategoryFilter
import com.talsatec.b2b.di.service.offline_db.entity.catalog.CategoryEntity

@Dao
interface CategoryDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(list: List<CategoryEntity>)

    @Query("DELETE FROM categories")
    suspend fun deleteAll()

    @Query("SELECT * FROM categories WHERE parentId IS NULL")
    suspend fun getTopLevelCategories(): List<CategoryEntity>

    @Query("SELECT * FROM categories WHERE parentId = :parentId ")
    suspend fun getCategoryChilds(parentId: Long): List<CategoryEntity>

    /**
     * Returns a list that is empty when no row has this id.
     */
    @Query("SELECT title, id, isHidden from categories WHERE id = :id")
    suspend fun getCategoryById(id: Long): List<CategoryEntity>

    @Query("SELECT title, id, isHidden from categories WHERE parentId IS NULL")
    suspend fun getMainProductFilter(): List<CategoryEntity>

    // Builds the whole subtree below parentId, depth first
    suspend fun recursiveChilds(parentId: Long): MutableList<CategoryFilter> {
        // Each call returns its own list; a category with no children yields an empty list, which
        // ends the recursion.
        val ref: MutableList<CategoryFilter> = emptyList<CategoryFilter>().toMutableList()

        // For example, root 1 with child 2 and grandchild 3: recursiveChilds(1) finds 2, recurses
        // to find 3, gets an empty list back for 3, and returns [2 with child 3].
        getCategoryChilds(parentId = parentId).forEach { entity ->
            val subChilds = recursiveChilds(parentId = entity.id)
            val item = CategoryFilter.fromEntity(entity, subChilds.toMutableList())
            ref.add(item)
        }

        return ref
    }

    suspend fun getAllCategoriesWithChilds(): MutableList<CategoryFilter> {
        val ref: MutableList<CategoryFilter> = emptyList<CategoryFilter>().toMutableList()
        getTopLevelCategories().forEach { entity ->
            val subChilds: MutableList<CategoryFilter> = recursiveChilds(parentId = entity.id)
            val item = CategoryFilter.fromEntity(entity, subChilds.toMutableList())
            ref.add(item)
        }
        return ref
    }

    suspend fun getAllItemsById(id: Long): MutableList<CategoryFilter> {
        val ref: MutableList<CategoryFilter> = emptyList<CategoryFilter>().toMutableList()
        // A subtree is built for each row matched by id, so an unknown id gives an empty list.
        getCategoryById(id).forEach { entity ->
            val subChilds: MutableList<CategoryFilter> = recursiveChilds(parentId = entity.id)
            val item = CategoryFilter.fromEntity(entity, subChilds.toMutableList())
            ref.add(item)
        }
        return ref
    }
}
