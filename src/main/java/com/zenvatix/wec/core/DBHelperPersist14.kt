package com.zenvatix.wec.core

import com.zenvatix.wec.core.bean.FormLocal

suspend fun DBHelper.persist(form: FormLocal, idRemoto: String, enviado: Boolean) {
    form.id = idRemoto
    form.enviado = enviado
    // The id is set before the delete, so the delete and insert both apply to the remote id.
    db.formLocalDao().delete(form)
    db.formLocalDao().insert(form)
}
