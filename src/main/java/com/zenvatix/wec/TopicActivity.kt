/*
 * Shows one topic of a chapter in a four-tab pager (topic text, images, videos, audios), lets the
 * user step to neighbouring topics, opens or plays the topic's resources and leads on to the
 * chapter's form. onCreate reads the chapter, course and starting topic from intent extras and
 * calls refresh, which has CallModel look up the neighbouring topics; CallModel then calls back
 * refresh(previous, next). That callback sets up the navigation buttons and has CallModel load
 * resources from DBHelper, pass them to populate and build the pager, whose pages are filled
 * through contentView. The search box filters all three resource adapters. Audio playback shares
 * one MediaPlayer and loadedAudioId across taps.
 */
package com.zenvatix.wec

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.CursorWindow
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.zenvatix.wec.adapter.ResourceAdapter
import com.zenvatix.wec.core.DBHelper
import com.zenvatix.wec.core.bean.Chapter
import com.zenvatix.wec.core.bean.Course
import com.zenvatix.wec.core.bean.Form
import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.core.bean.Topic
import com.zenvatix.wec.databinding.ActivityTopicBinding
import com.zenvatix.wec.ui.FragmentPagerAdapter
import com.zenvatix.wec.ui.NavCallback
import com.zenvatix.wec.ui.afterTextChanged
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopicActivity : AppCompatActivity(), NavCallback, ResourceAdapter.TopicCallback, TopicCallback {
    private lateinit var finish: Button
    private lateinit var previous: ImageButton
    private lateinit var next: ImageButton
    /**
     * The topic on screen; it is replaced on each previous or next tap before its neighbours are
     * looked up.
     */
    private lateinit var currentTopic: Topic
    private lateinit var chapter: Chapter
    private lateinit var course: Course
    /**
     * These adapters stay null until populate runs, so the search filter and the list pages use
     * them only through nullable access.
     */
    private var imageAdapter: ResourceAdapter? = null
    private var videoAdapter: ResourceAdapter? = null
    private var audioAdapter: ResourceAdapter? = null
    /**
     * One player is shared by every audio item; it is reset in onStop and released in onDestroy.
     */
    private val mediaPlayer = MediaPlayer()
    private lateinit var call: CallModel
    /**
     * Id of the audio item whose bytes are loaded in mediaPlayer, or null when none is loaded;
     * onItemSelected uses it to choose between pause, resume and a fresh load.
     */
    private var loadedAudioId: Int? = null
    /**
     * Set by populate; null when the chapter has no form, which makes the finish button just close
     * the screen.
     */
    private var form: Form? = null
    private lateinit var binding: ActivityTopicBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        try {
            // Reflection overwrites the static cursor window size. If the field is missing or not
            // accessible, the exception is printed and startup continues with the default size.
            val field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            field.isAccessible = true
            // 10MB is the new size
            field[null] = 10 * 1024 * 1024
        } catch (e: Exception) {e.printStackTrace()}
        finish = findViewById(R.id.finish)
        previous = findViewById(R.id.previous)
        next = findViewById(R.id.next)
        call = CallModel(this)
        // Both extras must be present with these types; a missing extra makes the non-null cast
        // throw.
        chapter = intent.getSerializableExtra("chapter") as Chapter
        course = intent.getSerializableExtra("course") as Course
        val search: EditText = findViewById(R.id.search)
        // Each text change applies the same filter text to all three lists.
        search.afterTextChanged {
            imageAdapter?.filter?.filter(it)
            videoAdapter?.filter?.filter(it)
            audioAdapter?.filter?.filter(it)
        }
        refresh(null)
    }

    private fun refresh(topic: Topic?){
        // A null topic falls back to the "selected.value" extra, which is how the first topic is
        // chosen; the lookup started here later calls refresh(previous, next).
        currentTopic = topic ?: intent.getSerializableExtra("selected.value") as Topic
        call.eval(currentTopic, this)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Page 0 uses the topic layout; every other index uses the shared recycler layout.
     */
    override fun contentView(index: Int): Int {
        if(index == 0)
            return R.layout.fragment_topic
        else
            return R.layout.fragment_recycler
    }

    override fun contentView(index: Int, rootView: View) {
        if(index == 0) {
            val image: ImageView = rootView.findViewById(R.id.icon)
            val name: TextView = rootView.findViewById(R.id.name)
            val description: WebView = rootView.findViewById(R.id.description)
            findViewById<TextView>(R.id.search_title).text = "${course.nombre} / ${chapter.nombre}"
            // A topic without an image blob hides the icon instead of showing an empty view.
            currentTopic.blob?.let {
                image.setImageBitmap(BitmapFactory.decodeByteArray(it, 0, it.size))
            } ?: run {
                image.visibility = View.GONE
            }
            name.text = currentTopic.titulo
            description.loadDataWithBaseURL(null, currentTopic.descripcion, "text/html", "utf-8", null)
        } else {
            val recycler: RecyclerView = rootView.findViewById(R.id.items)
            recycler.itemAnimator = DefaultItemAnimator()
            recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            // Indexes 1, 2 and 3 match the images, videos and audios tabs added in CallModel; an
            // adapter that is still null leaves that list empty.
            when(index) {
                1 -> recycler.adapter = imageAdapter
                2 -> recycler.adapter = videoAdapter
                3 -> recycler.adapter = audioAdapter
            }
        }
    }

    /**
     * Kind 1 is an image, 2 a video and 3 an audio, as set when CallModel builds the ResourceView
     * items.
     */
    override fun onItemSelected(item: ResourceView) {
        when(item.kind){
            1 -> {
                // The image bytes go into a temp file in filesDir, which is shared through the
                // "$packageName.provider" FileProvider authority with read permission so that
                // another app can display it; the file is removed only when the process exits.
                val file = File.createTempFile("image", ".webp", filesDir)
                val fop = FileOutputStream(file)
                fop.write(item.icon)
                fop.close()
                val intent = Intent(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .setDataAndType(
                        FileProvider.getUriForFile(this, "$packageName.provider", file),
                        "image/*")
                startActivity(intent)
                file.deleteOnExit()
            }
            2 -> startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(item.link)))
            3 -> {
                try {
                    // Four cases. The same item playing is paused. No item loaded, a different
                    // item or another item still playing triggers a full reload of this item. The
                    // same item loaded but paused resumes. For example, tapping A plays it,
                    // tapping A again pauses it, a third tap resumes it, and tapping B while A
                    // plays loads B.
                    if(loadedAudioId != null && loadedAudioId == item.id && mediaPlayer.isPlaying) {
                        mediaPlayer.pause()
                        Snackbar.make(binding.root, R.string.play, Snackbar.LENGTH_SHORT).show()
                    } else if(loadedAudioId == null || loadedAudioId != item.id || mediaPlayer.isPlaying){
                        Snackbar.make(binding.root, R.string.pause, Snackbar.LENGTH_SHORT).show()
                        loadedAudioId = item.id
                        val file = File.createTempFile("audio", ".mp3", cacheDir)
                        val fop = FileOutputStream(file)
                        fop.write(item.icon)
                        fop.close()
                        // Reset is needed before setDataSource because the player may still hold
                        // the previous item; prepare() is synchronous, so the file is decoded on
                        // this thread.
                        mediaPlayer.reset()
                        // The descriptor is only needed while setDataSource runs; use closes the
                        // stream afterwards.
                        FileInputStream(file).use { mediaPlayer.setDataSource(it.fd) }
                        mediaPlayer.prepare()
                        mediaPlayer.start()
                        file.deleteOnExit()
                    } else {
                        mediaPlayer.start()
                    }
                } catch (e: Exception) {e.printStackTrace()}
            }
        }
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer.reset()
        // The reset player holds no audio, so the next tap prepares it again.
        loadedAudioId = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }

    /**
     * Runs database and network work on viewModelScope. The overloaded eval covers thumbnail
     * download, pager set-up, the neighbour lookup and reopening the chapter form, all through one
     * DBHelper.
     */
    class CallModel(context: Context) : ViewModel(){
        val db = DBHelper(context)

        suspend fun eval(link: String): ByteArray = withContext(Dispatchers.IO){
            try {
                if(link.contains("https://youtu.be/")){
                    val videoId = link.replace("https://youtu.be/", "")
                    val url = URL("https://img.youtube.com/vi/$videoId/0.jpg")
                    val content = url.content as InputStream?
                    if(content != null)
                        return@withContext content.use { it.readBytes() }
                }
            } catch (e: Exception){}
            return@withContext ByteArray(0)
        }

        fun eval(container: ViewPager, fm: FragmentManager, navCallBack: NavCallback, topicCallback: TopicCallback, tabs: TabLayout, topic: Int, chapter: Int){
            viewModelScope.launch {
                // Tab titles are in page order, which must match the indexes handled by
                // contentView.
                val screens = ArrayList<String>()
                screens.add(container.context.getString(R.string.topic))
                screens.add(container.context.getString(R.string.images))
                screens.add(container.context.getString(R.string.videos))
                screens.add(container.context.getString(R.string.audios))
                val images = ArrayList<ResourceView>()
                val videos = ArrayList<ResourceView>()
                val audios = ArrayList<ResourceView>()
                db.getImages(topic).forEach { images.add(ResourceView(it.id, 1, "", it.blob, it.titulo, "", "", null, null, false)) }
                db.getTopicVideos(topic).forEach {
                    // A non-blank video field is appended to the api_url string, and the stored
                    // blob serves as the thumbnail. Otherwise the url field is used as it is and
                    // must be non-null, and its thumbnail is downloaded.
                    val url = if(it.video != null && it.video!!.trim().isNotEmpty()){
                        container.context.getString(R.string.api_url) + it.video
                    } else it.url!!
                    val blob = if(it.video != null && it.video!!.trim().isNotEmpty()){
                        it.blob
                    } else eval(url)
                    videos.add(ResourceView(it.id, 2, container.context.getString(R.string.video), blob, it.titulo, "", "", url, null, false))
                }
                db.getAudios(topic).forEach { audios.add(ResourceView(it.id, 3, container.context.getString(R.string.link), it.blob, it.titulo, "", "", null, null, false)) }
                // Only the chapter's first form is used; its local data is keyed
                // "formId_chapterId", so form 4 in chapter 7 gives "4_7".
                val currentForm = db.getForms(chapter).firstOrNull()
                currentForm?.let { form -> form.local = db.getFormLocalsById("${form.id}_$chapter")}
                // populate runs before the pager adapter is set, so the adapters exist when
                // contentView fills the list pages.
                topicCallback.populate(images, videos, audios, currentForm)
                container.adapter = FragmentPagerAdapter(fm, navCallBack, screens)
                tabs.setupWithViewPager(container)
            }
        }

        fun eval(topic: Topic, topicCallback: TopicCallback){
            viewModelScope.launch {
                // Neighbours are the topics with orden one below and one above in the same
                // chapter; a missing one comes back null, which hides its button.
                val previous = db.getTopic(topic.capitulo_id, topic.orden - 1)
                val next = db.getTopic(topic.capitulo_id, topic.orden + 1)
                topicCallback.refresh(previous, next)
            }
        }

        fun eval(chapter: Chapter, act: Activity) {
            viewModelScope.launch {
                val form = db.getForms(chapter.id).firstOrNull()
                form?.let {
                    form.local = db.getFormLocalsById("${form.id}_${chapter.id}")
                    val granja = Granja().apply {
                        id = chapter.id
                        nombre = chapter.nombre
                    }
                    // The form opens with request code 0, the code onActivityResult checks, so
                    // each OK return from the form opens it again while the chapter still has a
                    // form.
                    act.setResult(Activity.RESULT_OK)
                    act.startActivityForResult(Intent(act, FormActivity::class.java)
                        .putExtra("selected.value", granja)
                        .putExtra("isTopic", true)
                        .putExtra("form", form), 0)
                }
            }
        }
    }

    override fun populate(
        images: List<ResourceView>,
        videos: List<ResourceView>,
        audios: List<ResourceView>,
        form: Form?
    ) {
        // New adapters are built for each loaded topic and replace the previous topic's lists.
        imageAdapter = ResourceAdapter(images, this)
        videoAdapter = ResourceAdapter(videos, this)
        audioAdapter = ResourceAdapter(audios, this)
        this.form = form
    }

    override fun refresh(previousTopic: Topic?, nextTopic: Topic?) {
        previous.visibility = if(previousTopic != null) View.VISIBLE else View.GONE
        if(nextTopic != null){
            next.visibility = View.VISIBLE
            finish.visibility = View.GONE
        }
        else {
            next.visibility = View.GONE
            finish.visibility = View.VISIBLE
        }
        // The listeners capture these neighbours; each tap reruns refresh(topic), which repeats
        // the lookup for the new topic.
        previous.setOnClickListener { refresh(previousTopic) }
        next.setOnClickListener { refresh(nextTopic) }
        val viewPager: ViewPager = findViewById<ViewPager>(R.id.container)
        // Rebuilds all tabs for the current topic once its neighbours are known.
        call.eval(viewPager, supportFragmentManager, this, this, binding.tabs, currentTopic.id, chapter.id)
        // With a form, finish opens FormActivity for this chapter, passing its id and name in a
        // Granja; without one, it returns RESULT_OK and closes.
        finish.setOnClickListener { if(form != null)startActivityForResult(Intent(this, FormActivity::class.java)
            .putExtra("selected.value", Granja().apply { id = chapter.id; nombre = chapter.nombre })
            .putExtra("isTopic", true)
            .putExtra("form", form), 0) else { setResult(Activity.RESULT_OK); finish() } }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 0 (the form) triggers the form reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            call.eval(chapter, this)
        }
    }

}
