/*
 * Gives the app suspend functions that read and write the local database returned by
 * Persistence.getDB, each doing its DAO work inside withContext(Dispatchers.IO) so it does not run
 * on the caller's dispatcher. Most readers pass their arguments straight to one DAO query and
 * return its result unchanged; getFormLocalsByFarm filters the rows and getUpload takes the first
 * one. Writers either update a stored row in place or delete and then insert to replace it, and
 * the persist overloads are told apart only by their argument types. The one piece of shared state
 * is the db handle, opened when the helper is built.
 */
package com.zenvatix.wec.core

import android.content.Context

import androidx.lifecycle.ViewModel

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
import com.zenvatix.wec.core.bean.Granja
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Context is used only to open the database and is not kept as a field; db is the only thing
 * the helper holds.
 */
class DBHelper(context: Context): ViewModel() {
    /**
     * Every method below goes through this one handle.
     */
    val db: Persistence = Persistence.getDB(context)

    suspend fun getSexs(): List<Sex> = withContext(Dispatchers.IO) { db.sexDao().getAll() }
    suspend fun getCountries(): List<Country> = withContext(Dispatchers.IO) { db.countryDao().getAll() }
    suspend fun getCountry(id: Int): Country = withContext(Dispatchers.IO) { db.countryDao().getById(id) }
    suspend fun getRegions(countryId: Int): List<Region> = withContext(Dispatchers.IO) { db.regionDao().getAll(countryId) }
    suspend fun getRegion(id: Int): Region = withContext(Dispatchers.IO) { db.regionDao().getById(id) }
    suspend fun getCultivations(): List<Cultivation> = withContext(Dispatchers.IO) { db.cultivationDao().getAll() }
    suspend fun getCultivation(id: Int): Cultivation = withContext(Dispatchers.IO) { db.cultivationDao().getById(id) }
    /**
     * Returns plain ints for a farm; persist(farm, cultivo) adds rows for a farm and clean(farm)
     * deletes a farm's rows.
     */
    suspend fun getCultivos(farm: Int): List<Int> = withContext(Dispatchers.IO) { db.cultivoDao().getAll(farm) }
    suspend fun getMarkets(type: Int): List<Market> = withContext(Dispatchers.IO) { db.marketDao().getAll(type) }
    suspend fun getMarkets(): List<Market> = withContext(Dispatchers.IO) { db.marketDao().getAll() }
    /**
     * The three getMarkets overloads differ only in filtering: none, a type, or a type plus a list
     * of category ids, each mapped to its own DAO query.
     */
    suspend fun getMarkets(type: Int, categories: List<Int>): List<Market> = withContext(Dispatchers.IO) { db.marketDao().getAll(type, categories) }
    suspend fun getDocuments(): List<Document>  = withContext(Dispatchers.IO) { db.documentDao().getAll() }
    /**
     * Documents, videos and links follow the same pattern: all rows, favorites only, or rows in
     * the given category ids.
     */
    suspend fun getDocumentsFavorite(): List<Document>  = withContext(Dispatchers.IO) { db.documentDao().getAllFavorite() }
    suspend fun getDocuments(categories: List<Int>): List<Document>  = withContext(Dispatchers.IO) { db.documentDao().getAll(categories) }
    suspend fun getVideos(): List<Video> = withContext(Dispatchers.IO) { db.videoDao().getAll() }
    suspend fun getVideosFavorite(): List<Video> = withContext(Dispatchers.IO) { db.videoDao().getAllFavorite() }
    suspend fun getVideos(categories: List<Int>): List<Video> = withContext(Dispatchers.IO) { db.videoDao().getAll(categories) }
    suspend fun getLinks(): List<Link> = withContext(Dispatchers.IO) { db.linkDao().getAll() }
    suspend fun getLinksFavorite(): List<Link> = withContext(Dispatchers.IO) { db.linkDao().getAllFavorite() }
    suspend fun getLinks(categories: List<Int>): List<Link> = withContext(Dispatchers.IO) { db.linkDao().getAll(categories) }
    suspend fun getCourses(): List<Course> = withContext(Dispatchers.IO) { db.courseDao().getAll() }
    /**
     * Lookups by id for courses, chapters, topics, forms, questions and answers return nullable
     * results, unlike getCountry, getRegion, getCultivation and getCover, so callers of these must
     * handle a null.
     */
    suspend fun getCourse(id: Int): Course? = withContext(Dispatchers.IO) { db.courseDao().getById(id) }
    suspend fun getCoursesFavorite(): List<Course> = withContext(Dispatchers.IO) { db.courseDao().getAllFavorites() }
    suspend fun getCovers(): List<Cover> = withContext(Dispatchers.IO) { db.coverDao().getAll() }
    suspend fun getSocials(): List<Social> = withContext(Dispatchers.IO) { db.socialDao().getAll() }
    suspend fun getCover(id: Int): Cover = withContext(Dispatchers.IO) { db.coverDao().getById(id) }
    suspend fun getServices(market: Int): List<Service> = withContext(Dispatchers.IO) { db.serviceDao().getAll(market) }
    suspend fun getMarketCategories(): List<MarketCategory> = withContext(Dispatchers.IO) { db.marketCategoryDao().getAll() }
    suspend fun getMarketCategory(market: Int): List<MarketCategory> = withContext(Dispatchers.IO) { db.marketCategoryDao().getAll(market) }
    suspend fun getDatas(form: Int): List<Data>  = withContext(Dispatchers.IO) { db.dataDao().getAll(form) }
    /**
     * Returns a single Int for a form and question pair rather than a Data row.
     */
    suspend fun getData(form: Int, question: Int): Int  = withContext(Dispatchers.IO) { db.dataDao().getByQuestion(form, question)  }
    suspend fun getChapters(course: Int): List<Chapter>  = withContext(Dispatchers.IO) { db.chapterDao().getAll(course) }
    suspend fun getChapter(id: Int): Chapter? = withContext(Dispatchers.IO) { db.chapterDao().getById(id) }
    suspend fun getTopics(chapter: Int): List<Topic>  = withContext(Dispatchers.IO) { db.topicDao().getAll(chapter)  }
    /**
     * Selects a topic by its chapter and order value, not by id.
     */
    suspend fun getTopic(chapter: Int, order: Int): Topic?  = withContext(Dispatchers.IO) { db.topicDao().getByIndex(chapter, order) }
    suspend fun getTopicByQuestion(form: Int, question: Int): Topic?  = withContext(Dispatchers.IO) { db.topicDao().getByQuestion(form, question) }
    suspend fun getForms(chapter: Int): List<Form>  = withContext(Dispatchers.IO) { db.formDao().getAll(chapter)  }
    suspend fun getFormsByModule(module: Int): List<Form>  = withContext(Dispatchers.IO) { db.formDao().getByModule(module)  }
    /**
     * Local form ids are Strings, unlike the Int ids of Form; the filter below relies on them
     * ending in "_" and the farm id.
     */
    suspend fun getFormLocalsById(id: String): FormLocal?  = withContext(Dispatchers.IO) { db.formLocalDao().getById(id)  }
    // LIKE pattern for local form ids ending with the farm id; "_" is a LIKE wildcard, so only ids
    // ending in "_" and the farm id are kept (farm 2 does not take "1_12")
    suspend fun getFormLocalsByFarm(farm: Int): List<FormLocal>  = withContext(Dispatchers.IO) { db.formLocalDao().getByFarm("%_" + farm).filter { it.id.endsWith("_$farm") }  }
    suspend fun getFormLocals(): List<FormLocal>  = withContext(Dispatchers.IO) { db.formLocalDao().getAll(false)  }
    suspend fun getForm(id: Int): Form?  = withContext(Dispatchers.IO) { db.formDao().getById(id)  }
    suspend fun getFavorite(id: String): Favorite?  = withContext(Dispatchers.IO) { db.favoriteDao().getById(id)  }
    /**
     * This no-argument overload is a separate DAO query and does not take an id; keep it apart
     * from getForm(id) when editing callers.
     */
    suspend fun getForm(): Form?  = withContext(Dispatchers.IO) { db.formDao().getAutoEvaluacion() }
    /**
     * Takes the first row of the upload table; with no rows, indexing [0] throws
     * IndexOutOfBoundsException, so a row must already be stored before this is called.
     */
    suspend fun getUpload(): Upload  = withContext(Dispatchers.IO) { db.uploadDao().getAll()[0] }
    suspend fun getDocumentCategory(id: Int): DocumentCategory  = withContext(Dispatchers.IO) { db.documentCategoryDao().getById(id) }
    suspend fun getDocumentCategories(): List<DocumentCategory>  = withContext(Dispatchers.IO) { db.documentCategoryDao().getAll() }
    suspend fun getLinkCategory(id: Int): LinkCategory  = withContext(Dispatchers.IO) { db.linkCategoryDao().getById(id) }
    suspend fun getLinkCategories(): List<LinkCategory>  = withContext(Dispatchers.IO) { db.linkCategoryDao().getAll() }
    suspend fun getResourceCategory(id: Int): ResourceCategory  = withContext(Dispatchers.IO) { db.resourceCategoryDao().getById(id) }
    suspend fun getResourceCategories(): List<ResourceCategory>  = withContext(Dispatchers.IO) { db.resourceCategoryDao().getAll() }
    suspend fun getImages(topic: Int): List<Image>  = withContext(Dispatchers.IO) { db.imageDao().getAll(topic) }
    suspend fun getTopicVideos(topic: Int): List<TopicVideo>  = withContext(Dispatchers.IO) { db.topicVideoDao().getAll(topic) }
    suspend fun getAudios(topic: Int): List<Audio>  = withContext(Dispatchers.IO) { db.audioDao().getAll(topic) }
    suspend fun getGranjas(): List<GranjaLocal>  = withContext(Dispatchers.IO) { db.granjaDao().getAll() }
    /**
     * Filters on the enviado flag that persist(granja, id, enviado) sets when it stores a
     * GranjaLocal.
     */
    suspend fun getGranjas(enviado: Boolean): List<GranjaLocal>  = withContext(Dispatchers.IO) { db.granjaDao().getAll(enviado) }
    suspend fun getQuestions(form: Int): List<Question>  = withContext(Dispatchers.IO) { db.questionDao().getAll(form) }
    suspend fun getQuestion(id: Int): Question?  = withContext(Dispatchers.IO) { db.questionDao().getById(id) }
    suspend fun getQuestions(form: Int, parent: Int): List<Question>  = withContext(Dispatchers.IO) { db.questionDao().getAll(form, parent) }
    suspend fun getDataQuestions(data: Int): List<Question>  = withContext(Dispatchers.IO) { db.questionDao().getAllData(data) }
    suspend fun getAnswers(question: Int): List<Answer>  = withContext(Dispatchers.IO) { db.answerDao().getAll(question) }
    /**
     * Answers stored locally are keyed here by question and Int farm, while getAnswerLocals below
     * takes the String id of a local form.
     */
    suspend fun getAnswerLocal(question: Int, farm: Int): AnswerLocal?  = withContext(Dispatchers.IO) { db.answerLocalDao().getByQuestion(question, farm)
    }
    suspend fun getAnswer(id: Int): Answer?  = withContext(Dispatchers.IO) { db.answerDao().getById(id) }
    suspend fun getAnswerLocals(form: String): List<AnswerLocal>  = withContext(Dispatchers.IO) { db.answerLocalDao().getByForm(form) }
    suspend fun getTableLocals(form: String): List<TableLocal>  = withContext(Dispatchers.IO) { db.tableLocalDao().getByForm(form) }
    /**
     * The ints returned here have the same type as the index argument of the three-argument
     * getTableLocals below, which reads rows for a form, index and data.
     */
    suspend fun getIndexes(form: String, data: Int): List<Int>  = withContext(Dispatchers.IO) { db.tableLocalDao().getIndexes(form, data) }
    suspend fun getTableLocals(form: String, index: Int, data: Int): List<TableLocal>  = withContext(Dispatchers.IO) { db.tableLocalDao().getByForm(form, index, data) }
    /**
     * Stores the Granja as a GranjaLocal with the given id and sent flag, replacing a stored row
     * with that id. Later changes to that row go through persist(granja: GranjaLocal), which
     * updates.
     */
    suspend fun persist(granja: Granja, id: Int, enviado: Boolean) {
        withContext(Dispatchers.IO) {
            // Filling a null type happens on the caller's Granja object before GranjaLocal.valueOf
            // reads it, so the caller sees the change too.
            if (granja.type == null) granja.type = ""
            val granjaLocal: GranjaLocal = GranjaLocal.valueOf(granja)
            // id and enviado are set on the converted object after valueOf, so they override
            // whatever valueOf put there.
            granjaLocal.id = id
            granjaLocal.enviado = enviado
            // The delete uses the entity with the id just set, so a row already stored under that
            // id is removed before the insert.
            db.granjaDao().delete(granjaLocal)
            db.granjaDao().insert(granjaLocal)
        }
    }
    /**
     * Updates rather than inserts, so it only changes a row stored earlier, for example by
     * persist(granja, id, enviado).
     */
    suspend fun persist(granja: GranjaLocal) { withContext(Dispatchers.IO) { db.granjaDao().update(granja) } }
    /**
     * Inserts one row per call and deletes nothing first; clean(farm) is the call that drops a
     * farm's rows.
     */
    suspend fun persist(farm: Int, cultivo: Int) { withContext(Dispatchers.IO) { db.cultivoDao().insert(Cultivo(0, farm, cultivo)) } }
    suspend fun clean(farm: Int) { withContext(Dispatchers.IO) {  db.cultivoDao().delete(farm)  } }
    /**
     * Calls the favorite DAO's delete with no argument, unlike persist(favorite, isFavorite),
     * which deletes one given favorite.
     */
    suspend fun cleanFavorite() { withContext(Dispatchers.IO) {  db.favoriteDao().delete()  } }
    /**
     * Always deletes the stored favorite first. With isFavorite false this removes it; with it true
     * it is inserted again, so the flag chooses between unmarking and re-saving. The delete and
     * the insert are two separate DAO calls.
     */
    suspend fun persist(favorite: Favorite, isFavorite: Boolean) { withContext(Dispatchers.IO) { db.favoriteDao().delete(favorite); if (isFavorite) db.favoriteDao().insert(favorite) } }
    /**
     * Delete then insert replaces a stored AnswerLocal matching this entity with the caller's
     * values in two separate DAO calls.
     */
    suspend fun persist(answerLocal: AnswerLocal) { withContext(Dispatchers.IO) { db.answerLocalDao().delete(answerLocal); db.answerLocalDao().insert(answerLocal) } }
    /**
     * Only answerLocalDao is touched, so the TableLocal rows and the FormLocal for this form id
     * are left in place.
     */
    suspend fun delete(form: String) { withContext(Dispatchers.IO) { db.answerLocalDao().delete(form) } }
    /**
     * Same replace pattern as for AnswerLocal: the matching TableLocal is deleted, then the
     * caller's object is inserted.
     */
    suspend fun persist(tableLocal: TableLocal) { withContext(Dispatchers.IO) { db.tableLocalDao().delete(tableLocal); db.tableLocalDao().insert(tableLocal) } }
    /**
     * Mutates the caller's FormLocal, setting its id and enviado before it is stored, so the
     * caller's object carries the new values afterwards. The id is set before the delete, so the
     * delete and insert both apply to that id and a stored form is replaced.
     */
    suspend fun persist(form: FormLocal, id: String, enviado: Boolean) { withContext(Dispatchers.IO) { form.id = id; form.enviado = enviado; db.formLocalDao().delete(form); db.formLocalDao().insert(form) } }
    /**
     * Updates in place without setting id or enviado, so the form must already carry the id it was
     * stored under by the three-argument persist.
     */
    suspend fun persist(form: FormLocal) { withContext(Dispatchers.IO) { db.formLocalDao().update(form) } }
}
