/*
 * Defines the app's single Room database, stored in the file "remote.db" at schema version 4. It
 * lists every entity table and exposes one abstract DAO accessor per entity, which Room
 * implements. Callers go through getDB, which builds the database on first use and returns the
 * same cached object afterwards. When an older file is opened, Room runs the registered migrations
 * in sequence up to version 4. It then checks the resulting tables against the entity definitions.
 */
package com.zenvatix.wec.core

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenvatix.wec.core.bean.Answer
import com.zenvatix.wec.core.bean.AnswerLocal
import com.zenvatix.wec.core.bean.Audio
import com.zenvatix.wec.core.bean.Chapter
import com.zenvatix.wec.core.bean.Country
import com.zenvatix.wec.core.bean.Course
import com.zenvatix.wec.core.bean.Cover
import com.zenvatix.wec.core.bean.Cultivation
import com.zenvatix.wec.core.bean.Cultivo
import com.zenvatix.wec.core.bean.Data
import com.zenvatix.wec.core.bean.Document
import com.zenvatix.wec.core.bean.DocumentCategory
import com.zenvatix.wec.core.bean.Favorite
import com.zenvatix.wec.core.bean.Form
import com.zenvatix.wec.core.bean.FormLocal
import com.zenvatix.wec.core.bean.GranjaLocal
import com.zenvatix.wec.core.bean.Image
import com.zenvatix.wec.core.bean.Link
import com.zenvatix.wec.core.bean.LinkCategory
import com.zenvatix.wec.core.bean.Market
import com.zenvatix.wec.core.bean.MarketCategory
import com.zenvatix.wec.core.bean.Question
import com.zenvatix.wec.core.bean.Region
import com.zenvatix.wec.core.bean.ResourceCategory
import com.zenvatix.wec.core.bean.Service
import com.zenvatix.wec.core.bean.Sex
import com.zenvatix.wec.core.bean.Social
import com.zenvatix.wec.core.bean.TableLocal
import com.zenvatix.wec.core.bean.Topic
import com.zenvatix.wec.core.bean.TopicVideo
import com.zenvatix.wec.core.bean.Upload
import com.zenvatix.wec.core.bean.Video

/**
 * Every class listed here becomes a table. Adding or changing one requires raising version and
 * registering a matching Migration in getDB. Otherwise, opening an existing file fails because
 * Room finds no migration path.
 */
@Database(entities =
[   Country::class, Region::class, Sex::class,
    Service::class, Social::class, ResourceCategory::class,
    MarketCategory::class, Market::class, LinkCategory::class,
    Link::class, Topic::class, Form::class, Image::class,
    TopicVideo::class, Cultivation::class, Answer::class,
    Question::class, Data::class, DocumentCategory::class,
    Document::class, Chapter::class, Course::class, Cover::class,
    Video::class, TableLocal::class, AnswerLocal::class,
    GranjaLocal::class, Cultivo::class, FormLocal::class, Favorite::class, Audio::class, Upload::class], version = 4)
abstract class Persistence: RoomDatabase() {

    abstract fun countryDao(): Country.EntityDao
    abstract fun regionDao(): Region.EntityDao
    abstract fun sexDao(): Sex.EntityDao
    abstract fun resourceCategoryDao(): ResourceCategory.EntityDao
    abstract fun marketCategoryDao(): MarketCategory.EntityDao
    abstract fun socialDao(): Social.EntityDao
    abstract fun marketDao(): Market.EntityDao
    abstract fun linkCategoryDao(): LinkCategory.EntityDao
    abstract fun linkDao(): Link.EntityDao
    abstract fun topicDao(): Topic.EntityDao
    abstract fun formDao(): Form.EntityDao
    abstract fun imageDao(): Image.EntityDao
    abstract fun topicVideoDao(): TopicVideo.EntityDao
    abstract fun cultivationDao(): Cultivation.EntityDao
    abstract fun serviceDao(): Service.EntityDao
    abstract fun answerDao(): Answer.EntityDao
    abstract fun questionDao(): Question.EntityDao
    abstract fun dataDao(): Data.EntityDao
    abstract fun documentCategoryDao(): DocumentCategory.EntityDao
    abstract fun documentDao(): Document.EntityDao
    abstract fun chapterDao(): Chapter.EntityDao
    abstract fun courseDao(): Course.EntityDao
    abstract fun coverDao(): Cover.EntityDao
    abstract fun videoDao(): Video.EntityDao
    abstract fun tableLocalDao(): TableLocal.EntityDao
    abstract fun answerLocalDao(): AnswerLocal.EntityDao
    abstract fun granjaDao(): GranjaLocal.EntityDao
    abstract fun cultivoDao(): Cultivo.EntityDao
    abstract fun formLocalDao(): FormLocal.EntityDao
    abstract fun favoriteDao(): Favorite.EntityDao
    abstract fun audioDao(): Audio.EntityDao
    abstract fun uploadDao(): Upload.EntityDao

    companion object {

        /**
         * Holds the one built database for the process; it stays null until the first getDB call.
         */
        private var instance: Persistence? = null

        /**
         * The context passed on the first call is the one handed to Room, and later calls ignore
         * their argument and return the cached instance. Room picks among the migrations by
         * version. A version 1 file takes 1→3 and then 3→4 rather than 1→2 and 2→3. A version 2
         * file takes 2→3 then 3→4, and a version 3 file needs only 3→4.
         */
        fun getDB(context: Context): Persistence {
            if (instance == null) {
                instance = Room.databaseBuilder(context, Persistence::class.java, "remote.db")
                    .addMigrations(MIGRATION_1_2, MIGRATION_1_3, MIGRATION_2_3, MIGRATION_3_4).build()
            }
            return instance!!
        }

        /**
         * Creates the cultivo table for the 1→2 step. As in the other migrations, a failing
         * statement is printed and swallowed, so the migration returns normally and Room goes on
         * to validate the schema.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("CREATE TABLE cultivo (id INTEGER PRIMARY KEY AUTOINCREMENT not null, farm INTEGER not null, cultivo_id INTEGER not null)")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        /**
         * Direct 1→3 path that performs both table creations. Because both statements share one
         * try block, a throw from the first skips the second.
         */
        private val MIGRATION_1_3 = object : Migration(1, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("CREATE TABLE cultivo (id INTEGER PRIMARY KEY AUTOINCREMENT not null, farm INTEGER not null, cultivo_id INTEGER not null)")
                    database.execSQL("CREATE TABLE catalogos_subida_archivo (id INTEGER PRIMARY KEY not null, cantidad INTEGER not null, medida TEXT not null)")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        /**
         * Adds only catalogos_subida_archivo, for files already at version 2 that have cultivo.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("CREATE TABLE catalogos_subida_archivo (id INTEGER PRIMARY KEY not null, cantidad INTEGER not null, medida TEXT not null)")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        /**
         * Adds isNew to the granja table, and existing rows receive 1 from the column default.
         * SQLite requires a non-null default when adding a NOT NULL column.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE granja add isNew integer not null default 1")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

    }

}
