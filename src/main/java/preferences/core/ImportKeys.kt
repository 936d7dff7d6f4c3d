package preferences.core

/**
 * 作为SharedPreferences数据已经迁移完成的标识的key。
 */
const val IMPORTED_FLAG_KEY = "_shared_pref_imported"
