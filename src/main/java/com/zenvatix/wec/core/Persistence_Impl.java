/*
 * Implements the app's Room database: it creates, drops, checks and clears 32 SQLite tables, and
 * hands out one lazily built DAO per entity. Room's open helper drives the flow. On a new file it
 * calls createAllTables and then onCreate. On a version change it runs migrations between
 * onPreMigrate and onPostMigrate and checks the result with onValidateSchema. On every open it
 * calls onOpen, which stores the connection and starts the invalidation tracker. The table names
 * appear in the CREATE, DROP, tracker and DELETE lists, and these must all agree.
 */
package com.zenvatix.wec.core;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenvatix.wec.core.bean.Answer;
import com.zenvatix.wec.core.bean.AnswerLocal;
import com.zenvatix.wec.core.bean.AnswerLocal_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Answer_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Audio;
import com.zenvatix.wec.core.bean.Audio_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Chapter;
import com.zenvatix.wec.core.bean.Chapter_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Country;
import com.zenvatix.wec.core.bean.Country_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Course;
import com.zenvatix.wec.core.bean.Course_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Cover;
import com.zenvatix.wec.core.bean.Cover_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Cultivation;
import com.zenvatix.wec.core.bean.Cultivation_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Cultivo;
import com.zenvatix.wec.core.bean.Cultivo_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Data;
import com.zenvatix.wec.core.bean.Data_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Document;
import com.zenvatix.wec.core.bean.DocumentCategory;
import com.zenvatix.wec.core.bean.DocumentCategory_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Document_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Favorite;
import com.zenvatix.wec.core.bean.Favorite_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Form;
import com.zenvatix.wec.core.bean.FormLocal;
import com.zenvatix.wec.core.bean.FormLocal_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Form_EntityDao_Impl;
import com.zenvatix.wec.core.bean.GranjaLocal;
import com.zenvatix.wec.core.bean.GranjaLocal_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Image;
import com.zenvatix.wec.core.bean.Image_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Link;
import com.zenvatix.wec.core.bean.LinkCategory;
import com.zenvatix.wec.core.bean.LinkCategory_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Link_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Market;
import com.zenvatix.wec.core.bean.MarketCategory;
import com.zenvatix.wec.core.bean.MarketCategory_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Market_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Question;
import com.zenvatix.wec.core.bean.Question_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Region;
import com.zenvatix.wec.core.bean.Region_EntityDao_Impl;
import com.zenvatix.wec.core.bean.ResourceCategory;
import com.zenvatix.wec.core.bean.ResourceCategory_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Service;
import com.zenvatix.wec.core.bean.Service_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Sex;
import com.zenvatix.wec.core.bean.Sex_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Social;
import com.zenvatix.wec.core.bean.Social_EntityDao_Impl;
import com.zenvatix.wec.core.bean.TableLocal;
import com.zenvatix.wec.core.bean.TableLocal_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Topic;
import com.zenvatix.wec.core.bean.TopicVideo;
import com.zenvatix.wec.core.bean.TopicVideo_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Topic_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Upload;
import com.zenvatix.wec.core.bean.Upload_EntityDao_Impl;
import com.zenvatix.wec.core.bean.Video;
import com.zenvatix.wec.core.bean.Video_EntityDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class: the inherited fields mCallbacks and mDatabase and the inherited
 * transaction and open-helper methods come from the parent, while this class supplies the schema,
 * the tracker setup and the DAO factories.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Persistence_Impl extends Persistence {
  // Cached Sex DAO: it stays null until sexDao first runs, then is set once and reused. volatile
  // lets the unlocked null check in the getter see a fully built instance written by another
  // thread. The other 31 DAO fields follow the same rule, each paired with its own getter.
  private volatile Sex.EntityDao _sexEntityDao;

  private volatile Country.EntityDao _countryEntityDao;

  private volatile Course.EntityDao _courseEntityDao;

  private volatile Cover.EntityDao _coverEntityDao;

  private volatile Service.EntityDao _serviceEntityDao;

  private volatile MarketCategory.EntityDao _marketCategoryEntityDao;

  private volatile Chapter.EntityDao _chapterEntityDao;

  private volatile Topic.EntityDao _topicEntityDao;

  private volatile Form.EntityDao _formEntityDao;

  private volatile FormLocal.EntityDao _formLocalEntityDao;

  private volatile AnswerLocal.EntityDao _answerLocalEntityDao;

  private volatile TableLocal.EntityDao _tableLocalEntityDao;

  private volatile Region.EntityDao _regionEntityDao;

  private volatile Favorite.EntityDao _favoriteEntityDao;

  private volatile Cultivo.EntityDao _cultivoEntityDao;

  private volatile DocumentCategory.EntityDao _documentCategoryEntityDao;

  private volatile LinkCategory.EntityDao _linkCategoryEntityDao;

  private volatile ResourceCategory.EntityDao _resourceCategoryEntityDao;

  private volatile Image.EntityDao _imageEntityDao;

  private volatile TopicVideo.EntityDao _topicVideoEntityDao;

  private volatile Audio.EntityDao _audioEntityDao;

  // Holds the GranjaLocal DAO under a granja name; granjaDao both reads and fills it, so a rename
  // has to touch the field and that getter together.
  private volatile GranjaLocal.EntityDao _granjaEntityDao;

  private volatile Question.EntityDao _questionEntityDao;

  // Declared with the fully qualified Cultivation type, which is the same type cultivationDao
  // returns and stores here.
  private volatile com.zenvatix.wec.core.bean.Cultivation.EntityDao _cultivationEntityDao;

  private volatile Answer.EntityDao _answerEntityDao;

  private volatile Upload.EntityDao _uploadEntityDao;

  private volatile Market.EntityDao _marketEntityDao;

  private volatile Data.EntityDao _dataEntityDao;

  private volatile Document.EntityDao _documentEntityDao;

  private volatile Video.EntityDao _videoEntityDao;

  private volatile Link.EntityDao _linkEntityDao;

  private volatile Social.EntityDao _socialEntityDao;

  // Room calls this once while building the database. It wraps the schema delegate in a
  // RoomOpenHelper callback and asks the configured factory for a SupportSQLiteOpenHelper. Nothing
  // is opened yet: the callback methods run only when the helper first hands out a connection, for
  // example through getWritableDatabase.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version the delegate reports, so files at a lower version go through the
    // migrations from the configuration. The two strings at the end are the identity hashes that
    // Room compares with the row kept in room_master_table when it opens the file. If the stored
    // value matches neither, Room refuses to open it. For that reason the first string and the one
    // in the INSERT below must stay equal.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs on a brand-new file, and again after dropAllTables during a destructive migration. IF
      // NOT EXISTS stops a statement from failing when its table is already present. No table
      // declares a foreign key or an index, so no statement depends on another and their order
      // carries no meaning.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // catalogos_cultivo holds only an id and a required name. Unlike cultivo, its key has no
        // AUTOINCREMENT, so the inserted row supplies the id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalogos_cultivo` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // catalogos_pais has the same two-column shape, with both id and nombre required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalogos_pais` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // catalogos_departamento adds pais_id as a required integer. There is no FOREIGN KEY
        // clause, so SQLite does not check that the referenced pais row exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalogos_departamento` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `pais_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // catalogos_sexo is another two-column catalog: an integer key and a required name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalogos_sexo` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // mercado_directorio is the widest catalog, with twelve columns, and blob is its only
        // nullable column. telefono is stored as INTEGER, and cobertura_id and pais_id are plain
        // integers with no declared reference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mercado_directorio` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `descripcion` TEXT NOT NULL, `contacto` TEXT NOT NULL, `telefono` INTEGER NOT NULL, `correo` TEXT NOT NULL, `logo` TEXT NOT NULL, `blob` BLOB, `web` TEXT NOT NULL, `cobertura_id` INTEGER NOT NULL, `pais_id` INTEGER NOT NULL, `es_aliado_estrategico` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // recursos_documento allows null only in blob and archivo. fecha is stored as required
        // TEXT rather than a numeric date.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recursos_documento` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `descripcion` TEXT NOT NULL, `portada` TEXT NOT NULL, `blob` BLOB, `fecha` TEXT NOT NULL, `archivo` TEXT, `enlace` TEXT NOT NULL, `categoria_id` INTEGER NOT NULL, `tematica_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In recursos_video, video, embed, url and blob may all be null, while nombre, descripcion
        // and tematica_id are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recursos_video` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `descripcion` TEXT NOT NULL, `video` TEXT, `embed` TEXT, `url` TEXT, `blob` BLOB, `tematica_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // recursos_enlace keeps url nullable and puts it after categoria_id. Column order in the
        // statement does not matter for the later schema check, which compares columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recursos_enlace` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `descripcion` TEXT NOT NULL, `categoria_id` INTEGER NOT NULL, `url` TEXT, PRIMARY KEY(`id`))");
        // capacitaciones_guia has a required orden integer and fecha_guia stored as TEXT. blob is
        // its only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `capacitaciones_guia` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `descripcion` TEXT NOT NULL, `fecha_guia` TEXT NOT NULL, `portada` TEXT NOT NULL, `blob` BLOB, `orden` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // mercado_cobertura carries a required orden alongside id and nombre.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mercado_cobertura` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `orden` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // mercado_servicio is a plain id and name catalog.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mercado_servicio` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // mercado_categoria has the same two required columns as mercado_servicio.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mercado_categoria` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // capacitaciones_capituloguia allows null in objetivo and blob. guia_id is a required
        // integer with no declared reference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `capacitaciones_capituloguia` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `introduccion` TEXT NOT NULL, `objetivo` TEXT, `foto` TEXT NOT NULL, `blob` BLOB, `orden` INTEGER NOT NULL, `guia_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // capacitaciones_temacapituloguia uses titulo where most tables use nombre, and links to
        // its chapter through the required capitulo_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `capacitaciones_temacapituloguia` (`id` INTEGER NOT NULL, `titulo` TEXT NOT NULL, `descripcion` TEXT NOT NULL, `orden` INTEGER NOT NULL, `foto` TEXT NOT NULL, `blob` BLOB, `capitulo_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // formularios_formulario makes descripcion, autoevaluacion and indice nullable, so those
        // values may be absent in stored rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `formularios_formulario` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `descripcion` TEXT, `autoevaluacion` INTEGER, `indice` INTEGER, `modulo_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // recursos_categoriadocumento: id plus a required nombre.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recursos_categoriadocumento` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // recursos_categoriaenlace has the same shape as the document category table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recursos_categoriaenlace` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // recursos_tematica is a third two-column category table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recursos_tematica` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // capacitaciones_fototema holds a required orden and tema_id, with blob as its only
        // optional column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `capacitaciones_fototema` (`id` INTEGER NOT NULL, `titulo` TEXT NOT NULL, `foto` TEXT NOT NULL, `blob` BLOB, `orden` INTEGER NOT NULL, `tema_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // capacitaciones_videotema lists blob last and keeps video, url and blob nullable; titulo
        // and tema_id are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `capacitaciones_videotema` (`id` INTEGER NOT NULL, `titulo` TEXT NOT NULL, `video` TEXT, `url` TEXT, `tema_id` INTEGER NOT NULL, `blob` BLOB, PRIMARY KEY(`id`))");
        // capacitaciones_audiotema requires the audio TEXT column, while blob may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `capacitaciones_audiotema` (`id` INTEGER NOT NULL, `titulo` TEXT NOT NULL, `audio` TEXT NOT NULL, `blob` BLOB, `tema_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In granja, id is declared second but is the primary key. tamano is REAL. The table keeps
        // both an integer tipo and a text type, and isNew is stored as an integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `granja` (`usuario_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `departamento_id` INTEGER NOT NULL, `pais_id` INTEGER NOT NULL, `tamano` REAL NOT NULL, `tipo` INTEGER NOT NULL, `enviado` INTEGER NOT NULL, `type` TEXT NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // formularios_pregunta makes descripcion and indice optional, while modulo_id and
        // tipo_pregunta_id are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `formularios_pregunta` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `descripcion` TEXT, `indice` INTEGER, `modulo_id` INTEGER NOT NULL, `tipo_pregunta_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // formularios_respuesta requires acertada and pregunta_id; only descripcion may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `formularios_respuesta` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `descripcion` TEXT, `acertada` INTEGER NOT NULL, `pregunta_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // form uses a TEXT primary key, so every row has to bring its own string id.
        // autoevaluacion is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `form` (`id` TEXT NOT NULL, `formulario` INTEGER NOT NULL, `objeto` INTEGER NOT NULL, `tipo_objeto` INTEGER NOT NULL, `finalizado` INTEGER NOT NULL, `autoevaluacion` INTEGER, `enviado` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // answer also has a TEXT key. Its formulario column is TEXT, the same type as the key of
        // form, and archivo is an optional BLOB.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `answer` (`id` TEXT NOT NULL, `formulario` TEXT NOT NULL, `pregunta` INTEGER NOT NULL, `respuesta` TEXT NOT NULL, `archivo` BLOB, `acertada` INTEGER NOT NULL, `extension` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // users_gruposredessociales requires all five columns, including plataforma and pais_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users_gruposredessociales` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `url` TEXT NOT NULL, `plataforma` TEXT NOT NULL, `pais_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // formularios_matriz allows null in descripcion and orden; formulario_id is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `formularios_matriz` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `descripcion` TEXT, `formulario_id` INTEGER NOT NULL, `orden` INTEGER, PRIMARY KEY(`id`))");
        // data has a TEXT key and eleven columns, and only archivo may be null. matriz, cultivo,
        // fila and indice_tabla are required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `data` (`id` TEXT NOT NULL, `formulario` TEXT NOT NULL, `pregunta` INTEGER NOT NULL, `respuesta` TEXT NOT NULL, `matriz` INTEGER NOT NULL, `cultivo` INTEGER NOT NULL, `fila` INTEGER NOT NULL, `indice_tabla` INTEGER NOT NULL, `archivo` BLOB, `acertada` INTEGER NOT NULL, `ciclo_cerrado` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // favorite uses a TEXT key plus two required integers, tipo and objId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` TEXT NOT NULL, `tipo` INTEGER NOT NULL, `objId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // cultivo is the only table whose key is declared inline with AUTOINCREMENT. SQLite
        // therefore assigns ids when none is given and does not reuse ids of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cultivo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `farm` INTEGER NOT NULL, `cultivo_id` INTEGER NOT NULL)");
        // catalogos_subida_archivo pairs a required integer cantidad with a required TEXT medida.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalogos_subida_archivo` (`id` INTEGER NOT NULL, `cantidad` INTEGER NOT NULL, `medida` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table for the schema identity. dropAllTables does not drop it and
        // clearAllTables does not empty it, so the identity outlives both calls.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 rewrites the single identity row instead of adding
        // another. Running createAllTables again after a destructive migration therefore still
        // leaves exactly one row. The string must equal the first hash passed to RoomOpenHelper
        // above.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '33c3e4d1586adee76a341b2b2d22a93a')");
      }

      // Used when Room falls back to a destructive migration. Each of the 32 app tables is
      // dropped, registered callbacks then hear onDestructiveMigration, and Room rebuilds the
      // schema with createAllTables. IF EXISTS lets a drop succeed on a file where that table was
      // never created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `catalogos_cultivo`");
        _db.execSQL("DROP TABLE IF EXISTS `catalogos_pais`");
        _db.execSQL("DROP TABLE IF EXISTS `catalogos_departamento`");
        _db.execSQL("DROP TABLE IF EXISTS `catalogos_sexo`");
        _db.execSQL("DROP TABLE IF EXISTS `mercado_directorio`");
        _db.execSQL("DROP TABLE IF EXISTS `recursos_documento`");
        _db.execSQL("DROP TABLE IF EXISTS `recursos_video`");
        _db.execSQL("DROP TABLE IF EXISTS `recursos_enlace`");
        _db.execSQL("DROP TABLE IF EXISTS `capacitaciones_guia`");
        _db.execSQL("DROP TABLE IF EXISTS `mercado_cobertura`");
        _db.execSQL("DROP TABLE IF EXISTS `mercado_servicio`");
        _db.execSQL("DROP TABLE IF EXISTS `mercado_categoria`");
        _db.execSQL("DROP TABLE IF EXISTS `capacitaciones_capituloguia`");
        _db.execSQL("DROP TABLE IF EXISTS `capacitaciones_temacapituloguia`");
        _db.execSQL("DROP TABLE IF EXISTS `formularios_formulario`");
        _db.execSQL("DROP TABLE IF EXISTS `recursos_categoriadocumento`");
        _db.execSQL("DROP TABLE IF EXISTS `recursos_categoriaenlace`");
        _db.execSQL("DROP TABLE IF EXISTS `recursos_tematica`");
        _db.execSQL("DROP TABLE IF EXISTS `capacitaciones_fototema`");
        _db.execSQL("DROP TABLE IF EXISTS `capacitaciones_videotema`");
        _db.execSQL("DROP TABLE IF EXISTS `capacitaciones_audiotema`");
        _db.execSQL("DROP TABLE IF EXISTS `granja`");
        _db.execSQL("DROP TABLE IF EXISTS `formularios_pregunta`");
        _db.execSQL("DROP TABLE IF EXISTS `formularios_respuesta`");
        _db.execSQL("DROP TABLE IF EXISTS `form`");
        _db.execSQL("DROP TABLE IF EXISTS `answer`");
        _db.execSQL("DROP TABLE IF EXISTS `users_gruposredessociales`");
        _db.execSQL("DROP TABLE IF EXISTS `formularios_matriz`");
        _db.execSQL("DROP TABLE IF EXISTS `data`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite`");
        _db.execSQL("DROP TABLE IF EXISTS `cultivo`");
        _db.execSQL("DROP TABLE IF EXISTS `catalogos_subida_archivo`");
        // mCallbacks is null when no callback was registered, hence the guard. The callbacks run
        // only after every drop has finished.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards to registered callbacks. Any
      // seeding a callback does therefore finds all 32 tables already present.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the helper opens the file, after any creation or migration work.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the inherited mDatabase before anything else, so later
        // base-class code that reads it has a value.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection. It needs the connection stored
        // just above, and it runs before user callbacks so the tracker is ready by the time they
        // execute.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before Room applies any migration step; DBUtil.dropFtsSyncTriggers removes the
      // triggers Room keeps for FTS content tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Has no body, so a migration ends with no extra step here once the schema check has passed.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations. For each of the 32 tables it builds the expected shape and compares
      // it with what TableInfo.read finds in the file. At the first mismatch it returns a failure
      // naming the table, the entity class and both shapes, and Room stops the open with that
      // message. In TableInfo.Column the third argument is notNull and the fourth is the position
      // in the primary key: 1 for the single key column, 0 for all others. Every default value
      // given is null.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // catalogos_cultivo is expected to have id at key position 1 and a required nombre. The
        // HashMap capacity is only a sizing hint and does not check the column count.
        final HashMap<String, TableInfo.Column> _columnsCatalogosCultivo = new HashMap<String, TableInfo.Column>(2);
        _columnsCatalogosCultivo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogosCultivo.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogosCultivo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogosCultivo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogosCultivo = new TableInfo("catalogos_cultivo", _columnsCatalogosCultivo, _foreignKeysCatalogosCultivo, _indicesCatalogosCultivo);
        // TableInfo.read inspects the live file. A missing table comes back with no columns and so
        // fails the equals check below.
        final TableInfo _existingCatalogosCultivo = TableInfo.read(_db, "catalogos_cultivo");
        // A mismatch returns at once, so later tables are not examined and the message reports
        // only this first difference.
        if (! _infoCatalogosCultivo.equals(_existingCatalogosCultivo)) {
          return new RoomOpenHelper.ValidationResult(false, "catalogos_cultivo(com.zenvatix.wec.core.bean.Cultivation).\n"
                  + " Expected:\n" + _infoCatalogosCultivo + "\n"
                  + " Found:\n" + _existingCatalogosCultivo);
        }
        // The expected shape of catalogos_pais matches catalogos_cultivo column for column; only
        // the names in the failure message differ.
        final HashMap<String, TableInfo.Column> _columnsCatalogosPais = new HashMap<String, TableInfo.Column>(2);
        _columnsCatalogosPais.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogosPais.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogosPais = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogosPais = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogosPais = new TableInfo("catalogos_pais", _columnsCatalogosPais, _foreignKeysCatalogosPais, _indicesCatalogosPais);
        final TableInfo _existingCatalogosPais = TableInfo.read(_db, "catalogos_pais");
        if (! _infoCatalogosPais.equals(_existingCatalogosPais)) {
          return new RoomOpenHelper.ValidationResult(false, "catalogos_pais(com.zenvatix.wec.core.bean.Country).\n"
                  + " Expected:\n" + _infoCatalogosPais + "\n"
                  + " Found:\n" + _existingCatalogosPais);
        }
        // pais_id is expected NOT NULL here. A file whose pais_id allowed nulls would fail the
        // check even if every stored value were present.
        final HashMap<String, TableInfo.Column> _columnsCatalogosDepartamento = new HashMap<String, TableInfo.Column>(3);
        _columnsCatalogosDepartamento.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogosDepartamento.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogosDepartamento.put("pais_id", new TableInfo.Column("pais_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogosDepartamento = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogosDepartamento = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogosDepartamento = new TableInfo("catalogos_departamento", _columnsCatalogosDepartamento, _foreignKeysCatalogosDepartamento, _indicesCatalogosDepartamento);
        final TableInfo _existingCatalogosDepartamento = TableInfo.read(_db, "catalogos_departamento");
        if (! _infoCatalogosDepartamento.equals(_existingCatalogosDepartamento)) {
          return new RoomOpenHelper.ValidationResult(false, "catalogos_departamento(com.zenvatix.wec.core.bean.Region).\n"
                  + " Expected:\n" + _infoCatalogosDepartamento + "\n"
                  + " Found:\n" + _existingCatalogosDepartamento);
        }
        // catalogos_sexo is checked against the same two-column shape as the other name catalogs.
        final HashMap<String, TableInfo.Column> _columnsCatalogosSexo = new HashMap<String, TableInfo.Column>(2);
        _columnsCatalogosSexo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogosSexo.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogosSexo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogosSexo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogosSexo = new TableInfo("catalogos_sexo", _columnsCatalogosSexo, _foreignKeysCatalogosSexo, _indicesCatalogosSexo);
        final TableInfo _existingCatalogosSexo = TableInfo.read(_db, "catalogos_sexo");
        if (! _infoCatalogosSexo.equals(_existingCatalogosSexo)) {
          return new RoomOpenHelper.ValidationResult(false, "catalogos_sexo(com.zenvatix.wec.core.bean.Sex).\n"
                  + " Expected:\n" + _infoCatalogosSexo + "\n"
                  + " Found:\n" + _existingCatalogosSexo);
        }
        // Twelve columns are expected, with blob the only nullable one. Worked case: if an
        // installed file declared web as nullable TEXT, the expected Column for web has notNull
        // true, equals fails, and the returned message starts with mercado_directorio(...Market).
        final HashMap<String, TableInfo.Column> _columnsMercadoDirectorio = new HashMap<String, TableInfo.Column>(12);
        _columnsMercadoDirectorio.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMercadoDirectorio.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMercadoDirectorio.put("descripcion", new TableInfo.Column("descripcion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMercadoDirectorio.put("contacto", new TableInfo.Column("contacto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMercadoDirectorio.put("telefono", new TableInfo.Column("telefono", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMercadoDirectorio.put("correo", new TableInfo.Column("correo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMercadoDirectorio.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMercadoDirectorio.put("blob", new TableInfo.Column("blob", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMercadoDirectorio.put("web", new TableInfo.Column("web", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMercadoDirectorio.put("cobertura_id", new TableInfo.Column("cobertura_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMercadoDirectorio.put("pais_id", new TableInfo.Column("pais_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMercadoDirectorio.put("es_aliado_estrategico", new TableInfo.Column("es_aliado_estrategico", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMercadoDirectorio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMercadoDirectorio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMercadoDirectorio = new TableInfo("mercado_directorio", _columnsMercadoDirectorio, _foreignKeysMercadoDirectorio, _indicesMercadoDirectorio);
        final TableInfo _existingMercadoDirectorio = TableInfo.read(_db, "mercado_directorio");
        if (! _infoMercadoDirectorio.equals(_existingMercadoDirectorio)) {
          return new RoomOpenHelper.ValidationResult(false, "mercado_directorio(com.zenvatix.wec.core.bean.Market).\n"
                  + " Expected:\n" + _infoMercadoDirectorio + "\n"
                  + " Found:\n" + _existingMercadoDirectorio);
        }
        // archivo and blob are the two columns expected to allow null; fecha and enlace must be
        // NOT NULL TEXT.
        final HashMap<String, TableInfo.Column> _columnsRecursosDocumento = new HashMap<String, TableInfo.Column>(10);
        _columnsRecursosDocumento.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosDocumento.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosDocumento.put("descripcion", new TableInfo.Column("descripcion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosDocumento.put("portada", new TableInfo.Column("portada", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosDocumento.put("blob", new TableInfo.Column("blob", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosDocumento.put("fecha", new TableInfo.Column("fecha", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosDocumento.put("archivo", new TableInfo.Column("archivo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosDocumento.put("enlace", new TableInfo.Column("enlace", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosDocumento.put("categoria_id", new TableInfo.Column("categoria_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosDocumento.put("tematica_id", new TableInfo.Column("tematica_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecursosDocumento = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecursosDocumento = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecursosDocumento = new TableInfo("recursos_documento", _columnsRecursosDocumento, _foreignKeysRecursosDocumento, _indicesRecursosDocumento);
        final TableInfo _existingRecursosDocumento = TableInfo.read(_db, "recursos_documento");
        if (! _infoRecursosDocumento.equals(_existingRecursosDocumento)) {
          return new RoomOpenHelper.ValidationResult(false, "recursos_documento(com.zenvatix.wec.core.bean.Document).\n"
                  + " Expected:\n" + _infoRecursosDocumento + "\n"
                  + " Found:\n" + _existingRecursosDocumento);
        }
        // Four nullable columns are expected: video, embed, url and blob. A file that made any of
        // them NOT NULL fails here.
        final HashMap<String, TableInfo.Column> _columnsRecursosVideo = new HashMap<String, TableInfo.Column>(8);
        _columnsRecursosVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosVideo.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosVideo.put("descripcion", new TableInfo.Column("descripcion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosVideo.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosVideo.put("embed", new TableInfo.Column("embed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosVideo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosVideo.put("blob", new TableInfo.Column("blob", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosVideo.put("tematica_id", new TableInfo.Column("tematica_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecursosVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecursosVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecursosVideo = new TableInfo("recursos_video", _columnsRecursosVideo, _foreignKeysRecursosVideo, _indicesRecursosVideo);
        final TableInfo _existingRecursosVideo = TableInfo.read(_db, "recursos_video");
        if (! _infoRecursosVideo.equals(_existingRecursosVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "recursos_video(com.zenvatix.wec.core.bean.Video).\n"
                  + " Expected:\n" + _infoRecursosVideo + "\n"
                  + " Found:\n" + _existingRecursosVideo);
        }
        // url is the single column of recursos_enlace expected to allow null.
        final HashMap<String, TableInfo.Column> _columnsRecursosEnlace = new HashMap<String, TableInfo.Column>(5);
        _columnsRecursosEnlace.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosEnlace.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosEnlace.put("descripcion", new TableInfo.Column("descripcion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosEnlace.put("categoria_id", new TableInfo.Column("categoria_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosEnlace.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecursosEnlace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecursosEnlace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecursosEnlace = new TableInfo("recursos_enlace", _columnsRecursosEnlace, _foreignKeysRecursosEnlace, _indicesRecursosEnlace);
        final TableInfo _existingRecursosEnlace = TableInfo.read(_db, "recursos_enlace");
        if (! _infoRecursosEnlace.equals(_existingRecursosEnlace)) {
          return new RoomOpenHelper.ValidationResult(false, "recursos_enlace(com.zenvatix.wec.core.bean.Link).\n"
                  + " Expected:\n" + _infoRecursosEnlace + "\n"
                  + " Found:\n" + _existingRecursosEnlace);
        }
        // capacitaciones_guia expects seven columns, with only blob nullable and orden a required
        // integer.
        final HashMap<String, TableInfo.Column> _columnsCapacitacionesGuia = new HashMap<String, TableInfo.Column>(7);
        _columnsCapacitacionesGuia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesGuia.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesGuia.put("descripcion", new TableInfo.Column("descripcion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesGuia.put("fecha_guia", new TableInfo.Column("fecha_guia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesGuia.put("portada", new TableInfo.Column("portada", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesGuia.put("blob", new TableInfo.Column("blob", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesGuia.put("orden", new TableInfo.Column("orden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCapacitacionesGuia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCapacitacionesGuia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCapacitacionesGuia = new TableInfo("capacitaciones_guia", _columnsCapacitacionesGuia, _foreignKeysCapacitacionesGuia, _indicesCapacitacionesGuia);
        final TableInfo _existingCapacitacionesGuia = TableInfo.read(_db, "capacitaciones_guia");
        if (! _infoCapacitacionesGuia.equals(_existingCapacitacionesGuia)) {
          return new RoomOpenHelper.ValidationResult(false, "capacitaciones_guia(com.zenvatix.wec.core.bean.Course).\n"
                  + " Expected:\n" + _infoCapacitacionesGuia + "\n"
                  + " Found:\n" + _existingCapacitacionesGuia);
        }
        // All three mercado_cobertura columns must be NOT NULL, orden included.
        final HashMap<String, TableInfo.Column> _columnsMercadoCobertura = new HashMap<String, TableInfo.Column>(3);
        _columnsMercadoCobertura.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMercadoCobertura.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMercadoCobertura.put("orden", new TableInfo.Column("orden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMercadoCobertura = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMercadoCobertura = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMercadoCobertura = new TableInfo("mercado_cobertura", _columnsMercadoCobertura, _foreignKeysMercadoCobertura, _indicesMercadoCobertura);
        final TableInfo _existingMercadoCobertura = TableInfo.read(_db, "mercado_cobertura");
        if (! _infoMercadoCobertura.equals(_existingMercadoCobertura)) {
          return new RoomOpenHelper.ValidationResult(false, "mercado_cobertura(com.zenvatix.wec.core.bean.Cover).\n"
                  + " Expected:\n" + _infoMercadoCobertura + "\n"
                  + " Found:\n" + _existingMercadoCobertura);
        }
        // mercado_servicio expects just the integer key and a required name.
        final HashMap<String, TableInfo.Column> _columnsMercadoServicio = new HashMap<String, TableInfo.Column>(2);
        _columnsMercadoServicio.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMercadoServicio.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMercadoServicio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMercadoServicio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMercadoServicio = new TableInfo("mercado_servicio", _columnsMercadoServicio, _foreignKeysMercadoServicio, _indicesMercadoServicio);
        final TableInfo _existingMercadoServicio = TableInfo.read(_db, "mercado_servicio");
        if (! _infoMercadoServicio.equals(_existingMercadoServicio)) {
          return new RoomOpenHelper.ValidationResult(false, "mercado_servicio(com.zenvatix.wec.core.bean.Service).\n"
                  + " Expected:\n" + _infoMercadoServicio + "\n"
                  + " Found:\n" + _existingMercadoServicio);
        }
        // mercado_categoria is checked against the same two-column shape as mercado_servicio.
        final HashMap<String, TableInfo.Column> _columnsMercadoCategoria = new HashMap<String, TableInfo.Column>(2);
        _columnsMercadoCategoria.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMercadoCategoria.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMercadoCategoria = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMercadoCategoria = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMercadoCategoria = new TableInfo("mercado_categoria", _columnsMercadoCategoria, _foreignKeysMercadoCategoria, _indicesMercadoCategoria);
        final TableInfo _existingMercadoCategoria = TableInfo.read(_db, "mercado_categoria");
        if (! _infoMercadoCategoria.equals(_existingMercadoCategoria)) {
          return new RoomOpenHelper.ValidationResult(false, "mercado_categoria(com.zenvatix.wec.core.bean.MarketCategory).\n"
                  + " Expected:\n" + _infoMercadoCategoria + "\n"
                  + " Found:\n" + _existingMercadoCategoria);
        }
        // Eight columns are expected. objetivo and blob may be null; guia_id, orden and foto may
        // not.
        final HashMap<String, TableInfo.Column> _columnsCapacitacionesCapituloGuia = new HashMap<String, TableInfo.Column>(8);
        _columnsCapacitacionesCapituloGuia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesCapituloGuia.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesCapituloGuia.put("introduccion", new TableInfo.Column("introduccion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesCapituloGuia.put("objetivo", new TableInfo.Column("objetivo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesCapituloGuia.put("foto", new TableInfo.Column("foto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesCapituloGuia.put("blob", new TableInfo.Column("blob", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesCapituloGuia.put("orden", new TableInfo.Column("orden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesCapituloGuia.put("guia_id", new TableInfo.Column("guia_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCapacitacionesCapituloGuia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCapacitacionesCapituloGuia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCapacitacionesCapituloGuia = new TableInfo("capacitaciones_capituloguia", _columnsCapacitacionesCapituloGuia, _foreignKeysCapacitacionesCapituloGuia, _indicesCapacitacionesCapituloGuia);
        final TableInfo _existingCapacitacionesCapituloGuia = TableInfo.read(_db, "capacitaciones_capituloguia");
        if (! _infoCapacitacionesCapituloGuia.equals(_existingCapacitacionesCapituloGuia)) {
          return new RoomOpenHelper.ValidationResult(false, "capacitaciones_capituloguia(com.zenvatix.wec.core.bean.Chapter).\n"
                  + " Expected:\n" + _infoCapacitacionesCapituloGuia + "\n"
                  + " Found:\n" + _existingCapacitacionesCapituloGuia);
        }
        // Columns are matched by name, so this table must have titulo. A file with a nombre column
        // in its place fails on the column set.
        final HashMap<String, TableInfo.Column> _columnsCapacitacionesTemaCapituloGuia = new HashMap<String, TableInfo.Column>(7);
        _columnsCapacitacionesTemaCapituloGuia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesTemaCapituloGuia.put("titulo", new TableInfo.Column("titulo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesTemaCapituloGuia.put("descripcion", new TableInfo.Column("descripcion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesTemaCapituloGuia.put("orden", new TableInfo.Column("orden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesTemaCapituloGuia.put("foto", new TableInfo.Column("foto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesTemaCapituloGuia.put("blob", new TableInfo.Column("blob", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesTemaCapituloGuia.put("capitulo_id", new TableInfo.Column("capitulo_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCapacitacionesTemaCapituloGuia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCapacitacionesTemaCapituloGuia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCapacitacionesTemaCapituloGuia = new TableInfo("capacitaciones_temacapituloguia", _columnsCapacitacionesTemaCapituloGuia, _foreignKeysCapacitacionesTemaCapituloGuia, _indicesCapacitacionesTemaCapituloGuia);
        final TableInfo _existingCapacitacionesTemaCapituloGuia = TableInfo.read(_db, "capacitaciones_temacapituloguia");
        if (! _infoCapacitacionesTemaCapituloGuia.equals(_existingCapacitacionesTemaCapituloGuia)) {
          return new RoomOpenHelper.ValidationResult(false, "capacitaciones_temacapituloguia(com.zenvatix.wec.core.bean.Topic).\n"
                  + " Expected:\n" + _infoCapacitacionesTemaCapituloGuia + "\n"
                  + " Found:\n" + _existingCapacitacionesTemaCapituloGuia);
        }
        // descripcion, autoevaluacion and indice are expected to be nullable, and modulo_id
        // required. Making indice NOT NULL in the file would fail this block.
        final HashMap<String, TableInfo.Column> _columnsFormulariosFormulario = new HashMap<String, TableInfo.Column>(6);
        _columnsFormulariosFormulario.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormulariosFormulario.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormulariosFormulario.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormulariosFormulario.put("autoevaluacion", new TableInfo.Column("autoevaluacion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormulariosFormulario.put("indice", new TableInfo.Column("indice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormulariosFormulario.put("modulo_id", new TableInfo.Column("modulo_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormulariosFormulario = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormulariosFormulario = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormulariosFormulario = new TableInfo("formularios_formulario", _columnsFormulariosFormulario, _foreignKeysFormulariosFormulario, _indicesFormulariosFormulario);
        final TableInfo _existingFormulariosFormulario = TableInfo.read(_db, "formularios_formulario");
        if (! _infoFormulariosFormulario.equals(_existingFormulariosFormulario)) {
          return new RoomOpenHelper.ValidationResult(false, "formularios_formulario(com.zenvatix.wec.core.bean.Form).\n"
                  + " Expected:\n" + _infoFormulariosFormulario + "\n"
                  + " Found:\n" + _existingFormulariosFormulario);
        }
        // recursos_categoriadocumento: integer key plus required nombre.
        final HashMap<String, TableInfo.Column> _columnsRecursosCategoriaDocumento = new HashMap<String, TableInfo.Column>(2);
        _columnsRecursosCategoriaDocumento.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosCategoriaDocumento.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecursosCategoriaDocumento = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecursosCategoriaDocumento = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecursosCategoriaDocumento = new TableInfo("recursos_categoriadocumento", _columnsRecursosCategoriaDocumento, _foreignKeysRecursosCategoriaDocumento, _indicesRecursosCategoriaDocumento);
        final TableInfo _existingRecursosCategoriaDocumento = TableInfo.read(_db, "recursos_categoriadocumento");
        if (! _infoRecursosCategoriaDocumento.equals(_existingRecursosCategoriaDocumento)) {
          return new RoomOpenHelper.ValidationResult(false, "recursos_categoriadocumento(com.zenvatix.wec.core.bean.DocumentCategory).\n"
                  + " Expected:\n" + _infoRecursosCategoriaDocumento + "\n"
                  + " Found:\n" + _existingRecursosCategoriaDocumento);
        }
        // recursos_categoriaenlace expects exactly the same two columns.
        final HashMap<String, TableInfo.Column> _columnsRecursosCategoriaEnlace = new HashMap<String, TableInfo.Column>(2);
        _columnsRecursosCategoriaEnlace.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosCategoriaEnlace.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecursosCategoriaEnlace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecursosCategoriaEnlace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecursosCategoriaEnlace = new TableInfo("recursos_categoriaenlace", _columnsRecursosCategoriaEnlace, _foreignKeysRecursosCategoriaEnlace, _indicesRecursosCategoriaEnlace);
        final TableInfo _existingRecursosCategoriaEnlace = TableInfo.read(_db, "recursos_categoriaenlace");
        if (! _infoRecursosCategoriaEnlace.equals(_existingRecursosCategoriaEnlace)) {
          return new RoomOpenHelper.ValidationResult(false, "recursos_categoriaenlace(com.zenvatix.wec.core.bean.LinkCategory).\n"
                  + " Expected:\n" + _infoRecursosCategoriaEnlace + "\n"
                  + " Found:\n" + _existingRecursosCategoriaEnlace);
        }
        // recursos_tematica also expects only id and a required nombre.
        final HashMap<String, TableInfo.Column> _columnsRecursosTematica = new HashMap<String, TableInfo.Column>(2);
        _columnsRecursosTematica.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecursosTematica.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecursosTematica = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecursosTematica = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecursosTematica = new TableInfo("recursos_tematica", _columnsRecursosTematica, _foreignKeysRecursosTematica, _indicesRecursosTematica);
        final TableInfo _existingRecursosTematica = TableInfo.read(_db, "recursos_tematica");
        if (! _infoRecursosTematica.equals(_existingRecursosTematica)) {
          return new RoomOpenHelper.ValidationResult(false, "recursos_tematica(com.zenvatix.wec.core.bean.ResourceCategory).\n"
                  + " Expected:\n" + _infoRecursosTematica + "\n"
                  + " Found:\n" + _existingRecursosTematica);
        }
        // capacitaciones_fototema expects six columns: tema_id and orden required, blob nullable.
        final HashMap<String, TableInfo.Column> _columnsCapacitacionesFotoTema = new HashMap<String, TableInfo.Column>(6);
        _columnsCapacitacionesFotoTema.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesFotoTema.put("titulo", new TableInfo.Column("titulo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesFotoTema.put("foto", new TableInfo.Column("foto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesFotoTema.put("blob", new TableInfo.Column("blob", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesFotoTema.put("orden", new TableInfo.Column("orden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesFotoTema.put("tema_id", new TableInfo.Column("tema_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCapacitacionesFotoTema = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCapacitacionesFotoTema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCapacitacionesFotoTema = new TableInfo("capacitaciones_fototema", _columnsCapacitacionesFotoTema, _foreignKeysCapacitacionesFotoTema, _indicesCapacitacionesFotoTema);
        final TableInfo _existingCapacitacionesFotoTema = TableInfo.read(_db, "capacitaciones_fototema");
        if (! _infoCapacitacionesFotoTema.equals(_existingCapacitacionesFotoTema)) {
          return new RoomOpenHelper.ValidationResult(false, "capacitaciones_fototema(com.zenvatix.wec.core.bean.Image).\n"
                  + " Expected:\n" + _infoCapacitacionesFotoTema + "\n"
                  + " Found:\n" + _existingCapacitacionesFotoTema);
        }
        // blob is put last, as in the CREATE statement. Because the comparison is between maps
        // keyed by column name, the declared order has no effect on the result.
        final HashMap<String, TableInfo.Column> _columnsCapacitacionesVideoTema = new HashMap<String, TableInfo.Column>(6);
        _columnsCapacitacionesVideoTema.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesVideoTema.put("titulo", new TableInfo.Column("titulo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesVideoTema.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesVideoTema.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesVideoTema.put("tema_id", new TableInfo.Column("tema_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesVideoTema.put("blob", new TableInfo.Column("blob", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCapacitacionesVideoTema = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCapacitacionesVideoTema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCapacitacionesVideoTema = new TableInfo("capacitaciones_videotema", _columnsCapacitacionesVideoTema, _foreignKeysCapacitacionesVideoTema, _indicesCapacitacionesVideoTema);
        final TableInfo _existingCapacitacionesVideoTema = TableInfo.read(_db, "capacitaciones_videotema");
        if (! _infoCapacitacionesVideoTema.equals(_existingCapacitacionesVideoTema)) {
          return new RoomOpenHelper.ValidationResult(false, "capacitaciones_videotema(com.zenvatix.wec.core.bean.TopicVideo).\n"
                  + " Expected:\n" + _infoCapacitacionesVideoTema + "\n"
                  + " Found:\n" + _existingCapacitacionesVideoTema);
        }
        // audio is expected as required TEXT, while blob may be null.
        final HashMap<String, TableInfo.Column> _columnsCapacitacionesAudioTema = new HashMap<String, TableInfo.Column>(5);
        _columnsCapacitacionesAudioTema.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesAudioTema.put("titulo", new TableInfo.Column("titulo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesAudioTema.put("audio", new TableInfo.Column("audio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesAudioTema.put("blob", new TableInfo.Column("blob", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCapacitacionesAudioTema.put("tema_id", new TableInfo.Column("tema_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCapacitacionesAudioTema = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCapacitacionesAudioTema = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCapacitacionesAudioTema = new TableInfo("capacitaciones_audiotema", _columnsCapacitacionesAudioTema, _foreignKeysCapacitacionesAudioTema, _indicesCapacitacionesAudioTema);
        final TableInfo _existingCapacitacionesAudioTema = TableInfo.read(_db, "capacitaciones_audiotema");
        if (! _infoCapacitacionesAudioTema.equals(_existingCapacitacionesAudioTema)) {
          return new RoomOpenHelper.ValidationResult(false, "capacitaciones_audiotema(com.zenvatix.wec.core.bean.Audio).\n"
                  + " Expected:\n" + _infoCapacitacionesAudioTema + "\n"
                  + " Found:\n" + _existingCapacitacionesAudioTema);
        }
        // id carries key position 1 even though usuario_id is listed first; the position argument,
        // not map order, marks the key. Worked case: if an installed file stored tamano with
        // INTEGER affinity, it would not match the expected REAL, equals would fail, and the
        // message would begin granja(...GranjaLocal) followed by both shapes.
        final HashMap<String, TableInfo.Column> _columnsGranja = new HashMap<String, TableInfo.Column>(10);
        _columnsGranja.put("usuario_id", new TableInfo.Column("usuario_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGranja.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGranja.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGranja.put("departamento_id", new TableInfo.Column("departamento_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGranja.put("pais_id", new TableInfo.Column("pais_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGranja.put("tamano", new TableInfo.Column("tamano", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGranja.put("tipo", new TableInfo.Column("tipo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGranja.put("enviado", new TableInfo.Column("enviado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGranja.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGranja.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGranja = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGranja = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGranja = new TableInfo("granja", _columnsGranja, _foreignKeysGranja, _indicesGranja);
        final TableInfo _existingGranja = TableInfo.read(_db, "granja");
        if (! _infoGranja.equals(_existingGranja)) {
          return new RoomOpenHelper.ValidationResult(false, "granja(com.zenvatix.wec.core.bean.GranjaLocal).\n"
                  + " Expected:\n" + _infoGranja + "\n"
                  + " Found:\n" + _existingGranja);
        }
        // descripcion and indice are expected nullable, and tipo_pregunta_id required.
        final HashMap<String, TableInfo.Column> _columnsFormulariosPregunta = new HashMap<String, TableInfo.Column>(6);
        _columnsFormulariosPregunta.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormulariosPregunta.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormulariosPregunta.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormulariosPregunta.put("indice", new TableInfo.Column("indice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormulariosPregunta.put("modulo_id", new TableInfo.Column("modulo_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormulariosPregunta.put("tipo_pregunta_id", new TableInfo.Column("tipo_pregunta_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormulariosPregunta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormulariosPregunta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormulariosPregunta = new TableInfo("formularios_pregunta", _columnsFormulariosPregunta, _foreignKeysFormulariosPregunta, _indicesFormulariosPregunta);
        final TableInfo _existingFormulariosPregunta = TableInfo.read(_db, "formularios_pregunta");
        if (! _infoFormulariosPregunta.equals(_existingFormulariosPregunta)) {
          return new RoomOpenHelper.ValidationResult(false, "formularios_pregunta(com.zenvatix.wec.core.bean.Question).\n"
                  + " Expected:\n" + _infoFormulariosPregunta + "\n"
                  + " Found:\n" + _existingFormulariosPregunta);
        }
        // acertada must be a NOT NULL integer, while descripcion may be null.
        final HashMap<String, TableInfo.Column> _columnsFormulariosRespuesta = new HashMap<String, TableInfo.Column>(5);
        _columnsFormulariosRespuesta.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormulariosRespuesta.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormulariosRespuesta.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormulariosRespuesta.put("acertada", new TableInfo.Column("acertada", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormulariosRespuesta.put("pregunta_id", new TableInfo.Column("pregunta_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormulariosRespuesta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormulariosRespuesta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormulariosRespuesta = new TableInfo("formularios_respuesta", _columnsFormulariosRespuesta, _foreignKeysFormulariosRespuesta, _indicesFormulariosRespuesta);
        final TableInfo _existingFormulariosRespuesta = TableInfo.read(_db, "formularios_respuesta");
        if (! _infoFormulariosRespuesta.equals(_existingFormulariosRespuesta)) {
          return new RoomOpenHelper.ValidationResult(false, "formularios_respuesta(com.zenvatix.wec.core.bean.Answer).\n"
                  + " Expected:\n" + _infoFormulariosRespuesta + "\n"
                  + " Found:\n" + _existingFormulariosRespuesta);
        }
        // The key column id is TEXT here. A file with an INTEGER id fails even when every column
        // name is the same.
        final HashMap<String, TableInfo.Column> _columnsForm = new HashMap<String, TableInfo.Column>(7);
        _columnsForm.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm.put("formulario", new TableInfo.Column("formulario", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm.put("objeto", new TableInfo.Column("objeto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm.put("tipo_objeto", new TableInfo.Column("tipo_objeto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm.put("finalizado", new TableInfo.Column("finalizado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm.put("autoevaluacion", new TableInfo.Column("autoevaluacion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm.put("enviado", new TableInfo.Column("enviado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForm = new TableInfo("form", _columnsForm, _foreignKeysForm, _indicesForm);
        final TableInfo _existingForm = TableInfo.read(_db, "form");
        if (! _infoForm.equals(_existingForm)) {
          return new RoomOpenHelper.ValidationResult(false, "form(com.zenvatix.wec.core.bean.FormLocal).\n"
                  + " Expected:\n" + _infoForm + "\n"
                  + " Found:\n" + _existingForm);
        }
        // answer expects a TEXT key, and archivo is its only nullable column, stored as BLOB.
        final HashMap<String, TableInfo.Column> _columnsAnswer = new HashMap<String, TableInfo.Column>(7);
        _columnsAnswer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("formulario", new TableInfo.Column("formulario", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("pregunta", new TableInfo.Column("pregunta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("respuesta", new TableInfo.Column("respuesta", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("archivo", new TableInfo.Column("archivo", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("acertada", new TableInfo.Column("acertada", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("extension", new TableInfo.Column("extension", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnswer = new TableInfo("answer", _columnsAnswer, _foreignKeysAnswer, _indicesAnswer);
        final TableInfo _existingAnswer = TableInfo.read(_db, "answer");
        if (! _infoAnswer.equals(_existingAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "answer(com.zenvatix.wec.core.bean.AnswerLocal).\n"
                  + " Expected:\n" + _infoAnswer + "\n"
                  + " Found:\n" + _existingAnswer);
        }
        // All five columns of users_gruposredessociales are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsUsersGruposRedesSociales = new HashMap<String, TableInfo.Column>(5);
        _columnsUsersGruposRedesSociales.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersGruposRedesSociales.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersGruposRedesSociales.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersGruposRedesSociales.put("plataforma", new TableInfo.Column("plataforma", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersGruposRedesSociales.put("pais_id", new TableInfo.Column("pais_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsersGruposRedesSociales = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsersGruposRedesSociales = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsersGruposRedesSociales = new TableInfo("users_gruposredessociales", _columnsUsersGruposRedesSociales, _foreignKeysUsersGruposRedesSociales, _indicesUsersGruposRedesSociales);
        final TableInfo _existingUsersGruposRedesSociales = TableInfo.read(_db, "users_gruposredessociales");
        if (! _infoUsersGruposRedesSociales.equals(_existingUsersGruposRedesSociales)) {
          return new RoomOpenHelper.ValidationResult(false, "users_gruposredessociales(com.zenvatix.wec.core.bean.Social).\n"
                  + " Expected:\n" + _infoUsersGruposRedesSociales + "\n"
                  + " Found:\n" + _existingUsersGruposRedesSociales);
        }
        // descripcion and orden are the nullable columns expected in formularios_matriz.
        final HashMap<String, TableInfo.Column> _columnsFormulariosMatriz = new HashMap<String, TableInfo.Column>(5);
        _columnsFormulariosMatriz.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormulariosMatriz.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormulariosMatriz.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormulariosMatriz.put("formulario_id", new TableInfo.Column("formulario_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormulariosMatriz.put("orden", new TableInfo.Column("orden", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormulariosMatriz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormulariosMatriz = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormulariosMatriz = new TableInfo("formularios_matriz", _columnsFormulariosMatriz, _foreignKeysFormulariosMatriz, _indicesFormulariosMatriz);
        final TableInfo _existingFormulariosMatriz = TableInfo.read(_db, "formularios_matriz");
        if (! _infoFormulariosMatriz.equals(_existingFormulariosMatriz)) {
          return new RoomOpenHelper.ValidationResult(false, "formularios_matriz(com.zenvatix.wec.core.bean.Data).\n"
                  + " Expected:\n" + _infoFormulariosMatriz + "\n"
                  + " Found:\n" + _existingFormulariosMatriz);
        }
        // Eleven columns are expected and only archivo is nullable. A change to any one of the
        // other ten fails the whole table.
        final HashMap<String, TableInfo.Column> _columnsData = new HashMap<String, TableInfo.Column>(11);
        _columnsData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsData.put("formulario", new TableInfo.Column("formulario", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsData.put("pregunta", new TableInfo.Column("pregunta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsData.put("respuesta", new TableInfo.Column("respuesta", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsData.put("matriz", new TableInfo.Column("matriz", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsData.put("cultivo", new TableInfo.Column("cultivo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsData.put("fila", new TableInfo.Column("fila", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsData.put("indice_tabla", new TableInfo.Column("indice_tabla", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsData.put("archivo", new TableInfo.Column("archivo", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsData.put("acertada", new TableInfo.Column("acertada", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsData.put("ciclo_cerrado", new TableInfo.Column("ciclo_cerrado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoData = new TableInfo("data", _columnsData, _foreignKeysData, _indicesData);
        final TableInfo _existingData = TableInfo.read(_db, "data");
        if (! _infoData.equals(_existingData)) {
          return new RoomOpenHelper.ValidationResult(false, "data(com.zenvatix.wec.core.bean.TableLocal).\n"
                  + " Expected:\n" + _infoData + "\n"
                  + " Found:\n" + _existingData);
        }
        // favorite expects a TEXT key with two required integers.
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(3);
        _columnsFavorite.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("tipo", new TableInfo.Column("tipo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("objId", new TableInfo.Column("objId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final TableInfo _existingFavorite = TableInfo.read(_db, "favorite");
        if (! _infoFavorite.equals(_existingFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite(com.zenvatix.wec.core.bean.Favorite).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        // Column info holds only type, nullability, key position and default value. A cultivo
        // table without AUTOINCREMENT would therefore still pass this check.
        final HashMap<String, TableInfo.Column> _columnsCultivo = new HashMap<String, TableInfo.Column>(3);
        _columnsCultivo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCultivo.put("farm", new TableInfo.Column("farm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCultivo.put("cultivo_id", new TableInfo.Column("cultivo_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCultivo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCultivo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCultivo = new TableInfo("cultivo", _columnsCultivo, _foreignKeysCultivo, _indicesCultivo);
        final TableInfo _existingCultivo = TableInfo.read(_db, "cultivo");
        if (! _infoCultivo.equals(_existingCultivo)) {
          return new RoomOpenHelper.ValidationResult(false, "cultivo(com.zenvatix.wec.core.bean.Cultivo).\n"
                  + " Expected:\n" + _infoCultivo + "\n"
                  + " Found:\n" + _existingCultivo);
        }
        // catalogos_subida_archivo expects cantidad as a required integer and medida as required
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsCatalogosSubidaArchivo = new HashMap<String, TableInfo.Column>(3);
        _columnsCatalogosSubidaArchivo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogosSubidaArchivo.put("cantidad", new TableInfo.Column("cantidad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatalogosSubidaArchivo.put("medida", new TableInfo.Column("medida", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogosSubidaArchivo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogosSubidaArchivo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogosSubidaArchivo = new TableInfo("catalogos_subida_archivo", _columnsCatalogosSubidaArchivo, _foreignKeysCatalogosSubidaArchivo, _indicesCatalogosSubidaArchivo);
        final TableInfo _existingCatalogosSubidaArchivo = TableInfo.read(_db, "catalogos_subida_archivo");
        if (! _infoCatalogosSubidaArchivo.equals(_existingCatalogosSubidaArchivo)) {
          return new RoomOpenHelper.ValidationResult(false, "catalogos_subida_archivo(com.zenvatix.wec.core.bean.Upload).\n"
                  + " Expected:\n" + _infoCatalogosSubidaArchivo + "\n"
                  + " Found:\n" + _existingCatalogosSubidaArchivo);
        }
        // Reached only when all 32 tables matched. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "33c3e4d1586adee76a341b2b2d22a93a", "add0b1e4a5c31ae08ae0e011de3ac25e");
    // The context and file name come straight from the configuration. A null name gives an
    // in-memory database under the SupportSQLiteOpenHelper contract, and the callback built above
    // receives each lifecycle event.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory also comes from the configuration, so the builder can swap the SQLite backend
    // without any change to this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that tells observers which tables changed. There are no shadow tables and
  // no views, so both maps stay empty.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists all 32 tables, and the tracker gives each name an id by its place in this list. A
    // table left out of the list cannot be observed, so a table added to createAllTables needs its
    // name here as well.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "catalogos_cultivo","catalogos_pais","catalogos_departamento","catalogos_sexo","mercado_directorio","recursos_documento","recursos_video","recursos_enlace","capacitaciones_guia","mercado_cobertura","mercado_servicio","mercado_categoria","capacitaciones_capituloguia","capacitaciones_temacapituloguia","formularios_formulario","recursos_categoriadocumento","recursos_categoriaenlace","recursos_tematica","capacitaciones_fototema","capacitaciones_videotema","capacitaciones_audiotema","granja","formularios_pregunta","formularios_respuesta","form","answer","users_gruposredessociales","formularios_matriz","data","favorite","cultivo","catalogos_subida_archivo");
  }

  // Deletes every row from each app table in one transaction. The schema and room_master_table
  // stay in place, and afterwards the file space is reclaimed.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because what follows is blocking disk work.
    super.assertNotMainThread();
    // Getting the writable database may first trigger creation, migration and onOpen if the helper
    // has not opened the file yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls them all back, so no table is left cleared while others
      // keep their rows.
      super.beginTransaction();
      // No table declares a foreign key, so the order of these deletes does not affect the
      // outcome.
      _db.execSQL("DELETE FROM `catalogos_cultivo`");
      _db.execSQL("DELETE FROM `catalogos_pais`");
      _db.execSQL("DELETE FROM `catalogos_departamento`");
      _db.execSQL("DELETE FROM `catalogos_sexo`");
      _db.execSQL("DELETE FROM `mercado_directorio`");
      _db.execSQL("DELETE FROM `recursos_documento`");
      _db.execSQL("DELETE FROM `recursos_video`");
      _db.execSQL("DELETE FROM `recursos_enlace`");
      _db.execSQL("DELETE FROM `capacitaciones_guia`");
      _db.execSQL("DELETE FROM `mercado_cobertura`");
      _db.execSQL("DELETE FROM `mercado_servicio`");
      _db.execSQL("DELETE FROM `mercado_categoria`");
      _db.execSQL("DELETE FROM `capacitaciones_capituloguia`");
      _db.execSQL("DELETE FROM `capacitaciones_temacapituloguia`");
      _db.execSQL("DELETE FROM `formularios_formulario`");
      _db.execSQL("DELETE FROM `recursos_categoriadocumento`");
      _db.execSQL("DELETE FROM `recursos_categoriaenlace`");
      _db.execSQL("DELETE FROM `recursos_tematica`");
      _db.execSQL("DELETE FROM `capacitaciones_fototema`");
      _db.execSQL("DELETE FROM `capacitaciones_videotema`");
      _db.execSQL("DELETE FROM `capacitaciones_audiotema`");
      _db.execSQL("DELETE FROM `granja`");
      _db.execSQL("DELETE FROM `formularios_pregunta`");
      _db.execSQL("DELETE FROM `formularios_respuesta`");
      _db.execSQL("DELETE FROM `form`");
      _db.execSQL("DELETE FROM `answer`");
      _db.execSQL("DELETE FROM `users_gruposredessociales`");
      _db.execSQL("DELETE FROM `formularios_matriz`");
      _db.execSQL("DELETE FROM `data`");
      _db.execSQL("DELETE FROM `favorite`");
      _db.execSQL("DELETE FROM `cultivo`");
      _db.execSQL("DELETE FROM `catalogos_subida_archivo`");
      // Reached only when all 32 deletes succeeded; it marks the transaction to be committed by
      // endTransaction.
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally, so the transaction is closed whether the deletes succeeded or failed. The
      // checkpoint and VACUUM below also run in both cases.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions reach the main database file before VACUUM.
      // The cursor is closed at once because only the checkpoint's side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when a caller wrapped clearAllTables in its own transaction. The
      // deletes then commit with that outer transaction and the file is not compacted here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports through
  // getRequiredConverters. Room uses the map to check that converters declared as provided were
  // passed to the builder. All 32 DAO types appear once.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(Sex.EntityDao.class, Sex_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Country.EntityDao.class, Country_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Region.EntityDao.class, Region_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Cultivation.EntityDao.class, Cultivation_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Market.EntityDao.class, Market_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Data.EntityDao.class, Data_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Document.EntityDao.class, Document_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Video.EntityDao.class, Video_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Link.EntityDao.class, Link_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Social.EntityDao.class, Social_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Course.EntityDao.class, Course_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Cover.EntityDao.class, Cover_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Service.EntityDao.class, Service_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MarketCategory.EntityDao.class, MarketCategory_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Chapter.EntityDao.class, Chapter_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Topic.EntityDao.class, Topic_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Form.EntityDao.class, Form_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormLocal.EntityDao.class, FormLocal_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnswerLocal.EntityDao.class, AnswerLocal_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TableLocal.EntityDao.class, TableLocal_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Favorite.EntityDao.class, Favorite_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Cultivo.EntityDao.class, Cultivo_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentCategory.EntityDao.class, DocumentCategory_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LinkCategory.EntityDao.class, LinkCategory_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResourceCategory.EntityDao.class, ResourceCategory_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Image.EntityDao.class, Image_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TopicVideo.EntityDao.class, TopicVideo_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Audio.EntityDao.class, Audio_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GranjaLocal.EntityDao.class, GranjaLocal_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Question.EntityDao.class, Question_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Answer.EntityDao.class, Answer_EntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Upload.EntityDao.class, Upload_EntityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: no auto-migration spec class is required, so the builder needs no spec
  // instances.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // There are no auto-migrations. Moving an older file to version 4 relies only on migrations
  // given to the builder, or on a destructive fallback that runs dropAllTables and then
  // createAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Returns the one Sex DAO, creating it on first use and handing it this database. The first
  // check reads the volatile field without a lock, so once the DAO exists a call costs only a
  // read. On a miss the getter locks this database object and checks again, so two threads that
  // both saw null still end up sharing one instance.
  @Override
  public Sex.EntityDao sexDao() {
    if (_sexEntityDao != null) {
      return _sexEntityDao;
    } else {
      // All 32 getters lock the same object, so creating different DAOs at the same moment is
      // serialized. This only matters during first creation.
      synchronized(this) {
        // Second check inside the lock: another thread may have created the DAO between the
        // unlocked read and taking the lock.
        if(_sexEntityDao == null) {
          _sexEntityDao = new Sex_EntityDao_Impl(this);
        }
        // Returns from inside the lock, so the caller gets the instance stored by whichever thread
        // created it first.
        return _sexEntityDao;
      }
    }
  }

  // Same double-checked creation as sexDao, caching a Country_EntityDao_Impl. Country is the
  // entity that onValidateSchema checks against catalogos_pais.
  @Override
  public Country.EntityDao countryDao() {
    if (_countryEntityDao != null) {
      return _countryEntityDao;
    } else {
      synchronized(this) {
        if(_countryEntityDao == null) {
          _countryEntityDao = new Country_EntityDao_Impl(this);
        }
        return _countryEntityDao;
      }
    }
  }

  // Lazily builds the Region DAO. The schema check pairs Region with catalogos_departamento, whose
  // rows carry pais_id.
  @Override
  public Region.EntityDao regionDao() {
    if (_regionEntityDao != null) {
      return _regionEntityDao;
    } else {
      synchronized(this) {
        if(_regionEntityDao == null) {
          _regionEntityDao = new Region_EntityDao_Impl(this);
        }
        return _regionEntityDao;
      }
    }
  }

  // Caches the Cultivation DAO. Cultivation is the class the schema check names for
  // catalogos_cultivo; the cultivo table is paired with Cultivo instead.
  @Override
  public Cultivation.EntityDao cultivationDao() {
    if (_cultivationEntityDao != null) {
      return _cultivationEntityDao;
    } else {
      synchronized(this) {
        if(_cultivationEntityDao == null) {
          _cultivationEntityDao = new Cultivation_EntityDao_Impl(this);
        }
        return _cultivationEntityDao;
      }
    }
  }

  // Market is the entity behind mercado_directorio, the twelve-column table in the schema check.
  @Override
  public Market.EntityDao marketDao() {
    if (_marketEntityDao != null) {
      return _marketEntityDao;
    } else {
      synchronized(this) {
        if(_marketEntityDao == null) {
          _marketEntityDao = new Market_EntityDao_Impl(this);
        }
        return _marketEntityDao;
      }
    }
  }

  // The schema check pairs Data with formularios_matriz, while the table called data belongs to
  // TableLocal. This getter serves the Data DAO only.
  @Override
  public Data.EntityDao dataDao() {
    if (_dataEntityDao != null) {
      return _dataEntityDao;
    } else {
      synchronized(this) {
        if(_dataEntityDao == null) {
          _dataEntityDao = new Data_EntityDao_Impl(this);
        }
        return _dataEntityDao;
      }
    }
  }

  // Document is paired with recursos_documento in the schema check; its DAO is built once and
  // cached.
  @Override
  public Document.EntityDao documentDao() {
    if (_documentEntityDao != null) {
      return _documentEntityDao;
    } else {
      synchronized(this) {
        if(_documentEntityDao == null) {
          _documentEntityDao = new Document_EntityDao_Impl(this);
        }
        return _documentEntityDao;
      }
    }
  }

  // Video pairs with recursos_video. The videos stored in capacitaciones_videotema belong to
  // TopicVideo and come from topicVideoDao.
  @Override
  public Video.EntityDao videoDao() {
    if (_videoEntityDao != null) {
      return _videoEntityDao;
    } else {
      synchronized(this) {
        if(_videoEntityDao == null) {
          _videoEntityDao = new Video_EntityDao_Impl(this);
        }
        return _videoEntityDao;
      }
    }
  }

  // Link is the entity the schema check ties to recursos_enlace.
  @Override
  public Link.EntityDao linkDao() {
    if (_linkEntityDao != null) {
      return _linkEntityDao;
    } else {
      synchronized(this) {
        if(_linkEntityDao == null) {
          _linkEntityDao = new Link_EntityDao_Impl(this);
        }
        return _linkEntityDao;
      }
    }
  }

  // Social is paired with users_gruposredessociales, all of whose columns are required.
  @Override
  public Social.EntityDao socialDao() {
    if (_socialEntityDao != null) {
      return _socialEntityDao;
    } else {
      synchronized(this) {
        if(_socialEntityDao == null) {
          _socialEntityDao = new Social_EntityDao_Impl(this);
        }
        return _socialEntityDao;
      }
    }
  }

  // Course is the class named for capacitaciones_guia in the schema check.
  @Override
  public Course.EntityDao courseDao() {
    if (_courseEntityDao != null) {
      return _courseEntityDao;
    } else {
      synchronized(this) {
        if(_courseEntityDao == null) {
          _courseEntityDao = new Course_EntityDao_Impl(this);
        }
        return _courseEntityDao;
      }
    }
  }

  // Cover pairs with mercado_cobertura, the market table that carries orden.
  @Override
  public Cover.EntityDao coverDao() {
    if (_coverEntityDao != null) {
      return _coverEntityDao;
    } else {
      synchronized(this) {
        if(_coverEntityDao == null) {
          _coverEntityDao = new Cover_EntityDao_Impl(this);
        }
        return _coverEntityDao;
      }
    }
  }

  // Service is paired with mercado_servicio.
  @Override
  public Service.EntityDao serviceDao() {
    if (_serviceEntityDao != null) {
      return _serviceEntityDao;
    } else {
      synchronized(this) {
        if(_serviceEntityDao == null) {
          _serviceEntityDao = new Service_EntityDao_Impl(this);
        }
        return _serviceEntityDao;
      }
    }
  }

  // MarketCategory is the entity behind mercado_categoria in the schema check.
  @Override
  public MarketCategory.EntityDao marketCategoryDao() {
    if (_marketCategoryEntityDao != null) {
      return _marketCategoryEntityDao;
    } else {
      synchronized(this) {
        if(_marketCategoryEntityDao == null) {
          _marketCategoryEntityDao = new MarketCategory_EntityDao_Impl(this);
        }
        return _marketCategoryEntityDao;
      }
    }
  }

  // Chapter pairs with capacitaciones_capituloguia, whose rows hold guia_id.
  @Override
  public Chapter.EntityDao chapterDao() {
    if (_chapterEntityDao != null) {
      return _chapterEntityDao;
    } else {
      synchronized(this) {
        if(_chapterEntityDao == null) {
          _chapterEntityDao = new Chapter_EntityDao_Impl(this);
        }
        return _chapterEntityDao;
      }
    }
  }

  // Topic is paired with capacitaciones_temacapituloguia, whose rows hold capitulo_id.
  @Override
  public Topic.EntityDao topicDao() {
    if (_topicEntityDao != null) {
      return _topicEntityDao;
    } else {
      synchronized(this) {
        if(_topicEntityDao == null) {
          _topicEntityDao = new Topic_EntityDao_Impl(this);
        }
        return _topicEntityDao;
      }
    }
  }

  // Form pairs with formularios_formulario, which has an integer key.
  @Override
  public Form.EntityDao formDao() {
    if (_formEntityDao != null) {
      return _formEntityDao;
    } else {
      synchronized(this) {
        if(_formEntityDao == null) {
          _formEntityDao = new Form_EntityDao_Impl(this);
        }
        return _formEntityDao;
      }
    }
  }

  // FormLocal is the entity of the form table, whose key is TEXT.
  @Override
  public FormLocal.EntityDao formLocalDao() {
    if (_formLocalEntityDao != null) {
      return _formLocalEntityDao;
    } else {
      synchronized(this) {
        if(_formLocalEntityDao == null) {
          _formLocalEntityDao = new FormLocal_EntityDao_Impl(this);
        }
        return _formLocalEntityDao;
      }
    }
  }

  // AnswerLocal is the class the schema check names for the answer table.
  @Override
  public AnswerLocal.EntityDao answerLocalDao() {
    if (_answerLocalEntityDao != null) {
      return _answerLocalEntityDao;
    } else {
      synchronized(this) {
        if(_answerLocalEntityDao == null) {
          _answerLocalEntityDao = new AnswerLocal_EntityDao_Impl(this);
        }
        return _answerLocalEntityDao;
      }
    }
  }

  // TableLocal owns the eleven-column data table in the schema check.
  @Override
  public TableLocal.EntityDao tableLocalDao() {
    if (_tableLocalEntityDao != null) {
      return _tableLocalEntityDao;
    } else {
      synchronized(this) {
        if(_tableLocalEntityDao == null) {
          _tableLocalEntityDao = new TableLocal_EntityDao_Impl(this);
        }
        return _tableLocalEntityDao;
      }
    }
  }

  // Favorite pairs with the favorite table and its TEXT key.
  @Override
  public Favorite.EntityDao favoriteDao() {
    if (_favoriteEntityDao != null) {
      return _favoriteEntityDao;
    } else {
      synchronized(this) {
        if(_favoriteEntityDao == null) {
          _favoriteEntityDao = new Favorite_EntityDao_Impl(this);
        }
        return _favoriteEntityDao;
      }
    }
  }

  // Cultivo is paired with the cultivo table, the only one with an AUTOINCREMENT key.
  @Override
  public Cultivo.EntityDao cultivoDao() {
    if (_cultivoEntityDao != null) {
      return _cultivoEntityDao;
    } else {
      synchronized(this) {
        if(_cultivoEntityDao == null) {
          _cultivoEntityDao = new Cultivo_EntityDao_Impl(this);
        }
        return _cultivoEntityDao;
      }
    }
  }

  // DocumentCategory pairs with recursos_categoriadocumento.
  @Override
  public DocumentCategory.EntityDao documentCategoryDao() {
    if (_documentCategoryEntityDao != null) {
      return _documentCategoryEntityDao;
    } else {
      synchronized(this) {
        if(_documentCategoryEntityDao == null) {
          _documentCategoryEntityDao = new DocumentCategory_EntityDao_Impl(this);
        }
        return _documentCategoryEntityDao;
      }
    }
  }

  // LinkCategory is tied to recursos_categoriaenlace.
  @Override
  public LinkCategory.EntityDao linkCategoryDao() {
    if (_linkCategoryEntityDao != null) {
      return _linkCategoryEntityDao;
    } else {
      synchronized(this) {
        if(_linkCategoryEntityDao == null) {
          _linkCategoryEntityDao = new LinkCategory_EntityDao_Impl(this);
        }
        return _linkCategoryEntityDao;
      }
    }
  }

  // ResourceCategory is the entity the schema check names for recursos_tematica.
  @Override
  public ResourceCategory.EntityDao resourceCategoryDao() {
    if (_resourceCategoryEntityDao != null) {
      return _resourceCategoryEntityDao;
    } else {
      synchronized(this) {
        if(_resourceCategoryEntityDao == null) {
          _resourceCategoryEntityDao = new ResourceCategory_EntityDao_Impl(this);
        }
        return _resourceCategoryEntityDao;
      }
    }
  }

  // Image pairs with capacitaciones_fototema.
  @Override
  public Image.EntityDao imageDao() {
    if (_imageEntityDao != null) {
      return _imageEntityDao;
    } else {
      synchronized(this) {
        if(_imageEntityDao == null) {
          _imageEntityDao = new Image_EntityDao_Impl(this);
        }
        return _imageEntityDao;
      }
    }
  }

  // TopicVideo is paired with capacitaciones_videotema, whose video and url columns are nullable.
  @Override
  public TopicVideo.EntityDao topicVideoDao() {
    if (_topicVideoEntityDao != null) {
      return _topicVideoEntityDao;
    } else {
      synchronized(this) {
        if(_topicVideoEntityDao == null) {
          _topicVideoEntityDao = new TopicVideo_EntityDao_Impl(this);
        }
        return _topicVideoEntityDao;
      }
    }
  }

  // Audio pairs with capacitaciones_audiotema.
  @Override
  public Audio.EntityDao audioDao() {
    if (_audioEntityDao != null) {
      return _audioEntityDao;
    } else {
      synchronized(this) {
        if(_audioEntityDao == null) {
          _audioEntityDao = new Audio_EntityDao_Impl(this);
        }
        return _audioEntityDao;
      }
    }
  }

  // Returns the GranjaLocal DAO stored in _granjaEntityDao; the schema check pairs GranjaLocal
  // with the granja table.
  @Override
  public GranjaLocal.EntityDao granjaDao() {
    if (_granjaEntityDao != null) {
      return _granjaEntityDao;
    } else {
      synchronized(this) {
        if(_granjaEntityDao == null) {
          _granjaEntityDao = new GranjaLocal_EntityDao_Impl(this);
        }
        return _granjaEntityDao;
      }
    }
  }

  // Question is the entity behind formularios_pregunta.
  @Override
  public Question.EntityDao questionDao() {
    if (_questionEntityDao != null) {
      return _questionEntityDao;
    } else {
      synchronized(this) {
        if(_questionEntityDao == null) {
          _questionEntityDao = new Question_EntityDao_Impl(this);
        }
        return _questionEntityDao;
      }
    }
  }

  // Answer pairs with formularios_respuesta, not with the answer table, which belongs to
  // AnswerLocal.
  @Override
  public Answer.EntityDao answerDao() {
    if (_answerEntityDao != null) {
      return _answerEntityDao;
    } else {
      synchronized(this) {
        if(_answerEntityDao == null) {
          _answerEntityDao = new Answer_EntityDao_Impl(this);
        }
        return _answerEntityDao;
      }
    }
  }

  // Upload is the class the schema check names for catalogos_subida_archivo.
  @Override
  public Upload.EntityDao uploadDao() {
    if (_uploadEntityDao != null) {
      return _uploadEntityDao;
    } else {
      synchronized(this) {
        if(_uploadEntityDao == null) {
          _uploadEntityDao = new Upload_EntityDao_Impl(this);
        }
        return _uploadEntityDao;
      }
    }
  }
}
