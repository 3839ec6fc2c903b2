/*
 * A RecyclerView view holder that fills one row layout from one of many item beans, using the
 * overloaded setItem methods and setForm. Each binder looks up its child views by id on every
 * call, then writes text, bitmaps and visibility and attaches the click listeners the caller
 * passes in. The adapter decides what a click does, and the holder only wires it to a view. The
 * inflated layout must contain every id that the chosen binder looks up. Image blobs are decoded
 * into bitmaps again on each bind.
 */
package com.zenvatix.wec.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenvatix.wec.R
import com.zenvatix.wec.ResourceView
import com.zenvatix.wec.core.bean.Chapter
import com.zenvatix.wec.core.bean.Course
import com.zenvatix.wec.core.bean.Cultivation
import com.zenvatix.wec.core.bean.Data
import com.zenvatix.wec.core.bean.Form
import com.zenvatix.wec.core.bean.Granja
import com.zenvatix.wec.core.bean.Market
import com.zenvatix.wec.core.bean.Question
import com.zenvatix.wec.core.bean.Social
import com.zenvatix.wec.core.bean.Topic

class ListHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Marks the holder as reusable, so RecyclerView may bind it to other positions; each binder
     * therefore rewrites the views it touches on every call.
     */
    init {
        setIsRecyclable(true)
    }

    /**
     * Binds a course row: a whole-row click and a separate favorite button. The favorite button is
     * hidden when showFavorite is false.
     */
    fun setItem(
        obj: Course,
        showFavorite: Boolean,
        onClickListener: View.OnClickListener,
        favoriteEvt: View.OnClickListener
    ) {
        val icon = view.findViewById<ImageView>(R.id.icon)
        val name = view.findViewById<TextView>(R.id.name)
        val description = view.findViewById<TextView>(R.id.description)
        val favorite = view.findViewById<ImageButton>(R.id.favorite)

        if (!showFavorite) {
            favorite.visibility = View.GONE
        }

        // A null blob hides the icon. Otherwise the whole byte array, from offset 0 to its size,
        // is decoded; BitmapFactory returns null for bytes it cannot decode, which leaves the
        // image empty.
        if (obj.blob == null) {
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            icon.scaleType = ImageView.ScaleType.CENTER_CROP
            icon.setImageBitmap(BitmapFactory.decodeByteArray(obj.blob, 0, obj.blob!!.size))
        }
        name.text = obj.nombre
        // This two-argument fromHtml requires API 24 or higher.
        description.text = Html.fromHtml(obj.descripcion, Html.FROM_HTML_MODE_LEGACY)
        view.setOnClickListener(onClickListener)

        // The heart drawable follows isFavorito on each bind, so a changed flag shows up once the
        // row is bound again.
        favorite.setImageResource(
            if (obj.isFavorito) R.drawable.ic_favorite_on
            else R.drawable.ic_favorite_off
        )
        favorite.setOnClickListener(favoriteEvt)
    }

    /**
     * Binds a chapter row the same way as a course row, with an HTML introduction and no favorite
     * button.
     */
    fun setItem(
        obj: Chapter,
        onClickListener: View.OnClickListener
    ) {
        val icon = view.findViewById<ImageView>(R.id.icon)
        val name = view.findViewById<TextView>(R.id.name)
        val introduction = view.findViewById<TextView>(R.id.introduction)
        if (obj.blob == null)
            icon.visibility = View.GONE
        else {
            icon.visibility = View.VISIBLE
            icon.setImageBitmap(BitmapFactory.decodeByteArray(obj.blob, 0, obj.blob!!.size))
        }
        name.text = obj.nombre
        introduction.text = Html.fromHtml(obj.introduccion, Html.FROM_HTML_MODE_LEGACY)
        view.setOnClickListener(onClickListener)
    }

    /**
     * Binds a topic row: the title goes into the name view and the HTML description sits below it.
     */
    fun setItem(
        obj: Topic,
        onClickListener: View.OnClickListener
    ) {
        val icon = view.findViewById<ImageView>(R.id.icon)
        val title = view.findViewById<TextView>(R.id.name)
        val description = view.findViewById<TextView>(R.id.description)
        if (obj.blob == null)
            icon.visibility = View.GONE
        else
            icon.setImageBitmap(BitmapFactory.decodeByteArray(obj.blob, 0, obj.blob!!.size))
        title.text = obj.titulo
        description.text = Html.fromHtml(obj.descripcion, Html.FROM_HTML_MODE_LEGACY)
        view.setOnClickListener(onClickListener)
    }

    /**
     * Only the platform button receives the listener here, not the whole row; the country goes
     * into the description view.
     */
    fun setItem(
        obj: Social,
        onClickListener: View.OnClickListener
    ) {
        val name = view.findViewById<TextView>(R.id.name)
        val place = view.findViewById<TextView>(R.id.description)
        val kind = view.findViewById<ExtendedFloatingActionButton>(R.id.ok)
        name.text = obj.nombre
        place.text = obj.pais
        kind.text = obj.plataforma
        kind.setOnClickListener(onClickListener)
    }

    /**
     * Binds a data row with one main button and one button per cultivation. The main button
     * reports only the item, and each extra button reports the item together with its own
     * cultivation. The description is filled but then hidden.
     */
    fun setItem(
        obj: Data,
        callback: DataAdapter.Callback,
        cultivos: List<Cultivation>
    ) {
        val name = view.findViewById<TextView>(R.id.name)
        val descr = view.findViewById<TextView>(R.id.description)
        val button = view.findViewById<ExtendedFloatingActionButton>(R.id.view)
        val container = view.findViewById<LinearLayout>(R.id.container)

        name.text = obj.nombre
        descr.text = obj.descripcion
        descr.visibility = View.GONE

        button.setOnClickListener {
            callback.onItemSelected(obj)
        }

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Converts 16 dp to pixels for the screen density. At density 2.0 this is 16 × 2 = 32 px,
        // used for the left, top and right margins, with a bottom margin of 0.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            container.context.resources.displayMetrics
        ).toInt()
        params.setMargins(px, px, px, 0)
        // One button is added per cultivation, all sharing the same params object. An empty list
        // adds no buttons, and a rebound holder drops the buttons of its last item first.
        container.removeAllViews()
        for (cultivation in cultivos) {
            val btn = ExtendedFloatingActionButton(container.context)
            btn.layoutParams = params
            btn.setOnClickListener {
                callback.onItemSelected(obj, cultivation)
            }
            btn.text = cultivation.nombre
            container.addView(btn)
        }
    }

    /**
     * Binds a form card: name, description, a self-evaluation label and a status card driven by
     * the form's local record.
     */
    fun setItem(obj: Form, onClickListener: View.OnClickListener) {
        val name = view.findViewById<TextView>(R.id.name)
        val card = view.findViewById<CardView>(R.id.card)
        val type = view.findViewById<TextView>(R.id.type)
        val local = view.findViewById<TextView>(R.id.kind)
        val descr = view.findViewById<TextView>(R.id.description)
        val evaluate = view.findViewById<FloatingActionButton>(R.id.evaluate)

        name.text = obj.nombre
        descr.text = obj.descripcion
        // Only the value 1 sets the self-evaluation label. Null and any other value clear it.
        if (obj.autoevaluacion != null && obj.autoevaluacion == 1)
            local.text = name.context.getString(R.string.autoevaluate)
        else local.text = ""
        // A form with a local record shows the status card, and a form without one hides it.
        if (obj.local != null) {
            card.visibility = View.VISIBLE
            // Only finished forms get the green tint; an in-process form clears it.
            if (obj.local!!.finalizado) {
                type.text = name.context.getString(R.string.finished)
                card.background.setTint(name.context.getColor(R.color.green))
            } else {
                type.text = name.context.getString(R.string.in_process)
                card.background.setTintList(null)
            }
        } else {
            card.visibility = View.GONE
        }
        evaluate.setOnClickListener(onClickListener)
    }

    /**
     * Binds a plain form row in which a click anywhere on the row fires the listener.
     */
    fun setForm(obj: Form, onClickListener: View.OnClickListener) {
        val name = view.findViewById<TextView>(R.id.name)
        val descr = view.findViewById<TextView>(R.id.description)
        name.text = obj.nombre
        descr.text = obj.descripcion
        view.setOnClickListener(onClickListener)
    }

    /**
     * Binds a question with its index prefix, for example "3.2 - text". The callback is passed to
     * its own load method.
     */
    fun setItem(
        obj: Question,
        callback: QuestionAdapter.Callback,
        enabled: Boolean
    ) {
        val question = view.findViewById<TextView>(R.id.question)
        question.text = "${obj.index} - ${obj.nombre}"
        // Writes back into the bean: an index containing a dot, such as "3.2", sets modulo_id to
        // 1, and "3" sets it to 0.
        obj.modulo_id = if (obj.index.contains(".")) 1 else 0
        val answers = view.findViewById<RadioGroup>(R.id.content)
        // load is called only when the RadioGroup has exactly one child. With any other count the
        // existing children stay and load is not called.
        if (answers.childCount == 1)
            callback.load(obj, answers, callback, enabled)
    }

    /**
     * Binds a question for the status list. It uses the same modulo_id rule and single-child check
     * as above but shows the name without an index.
     */
    fun setItem(
        obj: Question,
        callback: StatusAdapter.Callback
    ) {
        val question = view.findViewById<TextView>(R.id.question)
        question.text = obj.nombre
        obj.modulo_id = if (obj.index.contains(".")) 1 else 0
        val answers = view.findViewById<RadioGroup>(R.id.content)
        if (answers.childCount == 1)
            callback.load(obj, answers)
    }

    /**
     * Binds a market row. blob must not be null here, because the !! throws before any text is
     * set.
     */
    fun setItem(
        obj: Market,
        showFavorite: Boolean,
        onClickListener: View.OnClickListener,
        favoriteEvt: View.OnClickListener
    ) {
        val icon = view.findViewById<ImageView>(R.id.icon)
        val name = view.findViewById<TextView>(R.id.name)
        val description = view.findViewById<TextView>(R.id.description)
        val favorite = view.findViewById<ImageButton>(R.id.favorite)
        if (!showFavorite) {
            favorite.visibility = View.GONE
        }

        icon.setImageBitmap(BitmapFactory.decodeByteArray(obj.blob, 0, obj.blob!!.size))
        name.text = obj.nombre
        description.text = obj.descripcion
        view.setOnClickListener(onClickListener)

        favorite.setImageResource(
            if (obj.isFavorito) R.drawable.ic_favorite_on
            else R.drawable.ic_favorite_off
        )
        favorite.setOnClickListener(favoriteEvt)

        // Only a value of 1 shows the star, and tapping it shows a short toast. Any other value
        // hides the star.
        if (obj.es_aliado_estrategico == 1) {
            val star = view.findViewById<ImageView>(R.id.star)
            star.visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.star).setOnClickListener {
                Toast.makeText(view.context, R.string.star, Toast.LENGTH_SHORT).show()
            }
        } else view.findViewById<ImageView>(R.id.star).visibility = View.GONE
    }

    /**
     * Binds a resource row whose layout depends on kind. Kinds 1 and 2 show the icon when present;
     * kind 1 renders the description as HTML and kind 2 as plain text. Kind 3 renders HTML and
     * hides the icon in both branches. Any other kind leaves the icon and the long description
     * unchanged.
     */
    fun setItem(
        obj: ResourceView,
        showFavorite: Boolean,
        onClickListener: View.OnClickListener,
        viewEvt: View.OnClickListener,
        favoriteEvt: View.OnClickListener
    ) {
        val icon = view.findViewById<ImageView>(R.id.icon)
        val name = view.findViewById<TextView>(R.id.name)
        val descriptionL = view.findViewById<TextView>(R.id.description)
        val descriptionS = view.findViewById<TextView>(R.id.type)
        val favorite = view.findViewById<ImageButton>(R.id.favorite)
        if (!showFavorite) {
            favorite.visibility = View.GONE
        }
        val ok = view.findViewById<ExtendedFloatingActionButton>(R.id.ok)

        name.text = obj.name
        when (obj.kind) {
            1 -> {
                if (obj.icon == null)
                    icon.visibility = View.GONE
                else {
                    icon.visibility = View.VISIBLE
                    icon.setImageBitmap(
                        BitmapFactory.decodeByteArray(
                            obj.icon,
                            0,
                            obj.icon!!.size
                        )
                    )
                }
                descriptionL.text = Html.fromHtml(obj.description, Html.FROM_HTML_MODE_LEGACY)
            }
            2 -> {
                if (obj.icon == null)
                    icon.visibility = View.GONE
                else {
                    icon.visibility = View.VISIBLE
                    icon.setImageBitmap(
                        BitmapFactory.decodeByteArray(
                            obj.icon,
                            0,
                            obj.icon!!.size
                        )
                    )
                }
                descriptionL.text = obj.description
            }
            3 -> {
                descriptionL.text = Html.fromHtml(obj.description, Html.FROM_HTML_MODE_LEGACY)
                if (obj.icon == null)
                    icon.visibility = View.GONE
                else
                    icon.visibility = View.GONE
            }
        }
        descriptionS.text = obj.type
        view.setOnClickListener(onClickListener)

        ok.setOnClickListener(viewEvt)
        // The action button reads link_resource for kinds 1 and 2 and go for kind 3. Other kinds
        // keep whatever text the view already had.
        when (obj.kind) {
            1, 2 -> ok.text = ok.context.getText(R.string.link_resource)
            3 -> ok.text = ok.context.getText(R.string.go)
        }

        favorite.setImageResource(
            if (obj.isFavorite) R.drawable.ic_favorite_on
            else R.drawable.ic_favorite_off
        )
        favorite.setOnClickListener(favoriteEvt)
    }

    /**
     * Binds a compact resource row with the favorite button and the description always hidden.
     * Kinds 1 and 2 need a non-null icon, because the !! throws otherwise.
     */
    fun setItem(
        obj: ResourceView,
        onClickListener: View.OnClickListener
    ) {
        val icon = view.findViewById<ImageView>(R.id.icon)
        val name = view.findViewById<TextView>(R.id.name)
        val description = view.findViewById<TextView>(R.id.description)
        view.findViewById<ImageButton>(R.id.favorite).visibility = View.GONE

        name.text = obj.name
        when (obj.kind) {
            1, 2 ->
                icon.setImageBitmap(BitmapFactory.decodeByteArray(obj.icon, 0, obj.icon!!.size))
            3 ->
                icon.visibility = View.GONE
        }
        description.visibility = View.GONE
        view.setOnClickListener(onClickListener)
    }

    /**
     * Binds a farm card with separate listeners for editing (the whole row), evaluating and
     * charting.
     */
    fun setItem(
        context: Context,
        obj: Granja,
        editEvt: View.OnClickListener,
        evaluateEvt: View.OnClickListener,
        chartEvt: View.OnClickListener
    ) {
        val name = view.findViewById<TextView>(R.id.name)
        val place = view.findViewById<TextView>(R.id.location)
        val type = view.findViewById<TextView>(R.id.type)
        val area = view.findViewById<TextView>(R.id.area)
        val evaluate = view.findViewById<ExtendedFloatingActionButton>(R.id.evaluate)
        val chart = view.findViewById<ExtendedFloatingActionButton>(R.id.chart)

        name.text = obj.nombre
        place.text = obj.type
        // Only tipo 1 counts as owned and is shown in green; every other value, null excluded by
        // the type, shows the rent label in purple.
        when (obj.tipo) {
            1 -> {
                type.text = context.getString(R.string.own)
                type.setTextColor(context.getColor(R.color.green))
            }
            else -> {
                type.text = context.getString(R.string.rent)
                type.setTextColor(context.getColor(R.color.purple))
            }
        }
        // Joins the size and the unit string with a space, so a tamano of 120 gives "120 "
        // followed by the m_2 text.
        area.text = "${obj.tamano} ${context.getString(R.string.m_2)}"

        view.setOnClickListener(editEvt)
        evaluate.setOnClickListener(evaluateEvt)
        chart.setOnClickListener(chartEvt)

    }

    /**
     * Binds a cultivation row whose remove button fires the caller's removeEvt.
     */
    fun setItem(
        obj: Cultivation,
        removeEvt: View.OnClickListener
    ) {
        val name = view.findViewById<TextView>(R.id.name)
        val remove = view.findViewById<ExtendedFloatingActionButton>(R.id.remove)

        name.text = obj.nombre
        remove.setOnClickListener(removeEvt)
    }
}
